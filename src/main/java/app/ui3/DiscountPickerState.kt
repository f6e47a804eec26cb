/*
 * Builds the basket picker's rows from BasketSnapshot's custom items and discounts, marking which
 * ids are checked. From those rows it derives whether everything is chosen and the submit label.
 * Rows are computed once per instance, so each copy() rebuilds them from the snapshot as it is at
 * that moment.
 */
package app.ui3

import app.discount.BasketCustomHeaderItem
import app.discount.BasketCustomItem
import app.discount.BasketDiscountItem
import app.discount.CompanyUi
import app.util.formatGrouped
import app.adblock.db.BasketCustom
import app.adblock.db.BasketDiscount
import app.discount.BasketUiItem

data class DiscountPickerState(
    @JvmField val checkedCustomIds: Set<Int>,
    @JvmField val checkedDiscountIds: Set<Int>,
    val isLoading: Boolean,
){
    /**
     * Customs come first, under one header that is marked only when every custom is checked. The
     * third argument is false only for the first item.
     */
    @JvmField val rows: ArrayList<BasketUiItem> = ArrayList<BasketUiItem>().apply {
        if (BasketSnapshot.customs.isNotEmpty()) {
            val items = BasketSnapshot.customs.mapIndexed { i, b ->
                BasketCustomItem(b, b.id in checkedCustomIds, i > 0)
            }
            add(BasketCustomHeaderItem(items.all { it.showIcon }))
            addAll(items)
        }

        val discountsByCompany = buildList {
            if (BasketSnapshot.discounts.isNotEmpty()) {
                addAll(BasketSnapshot.discounts)
            }
        }.groupBy { it.companyId }

        // groupBy keeps the order in which each companyId first appears. Every group adds a
        // CompanyUi header followed by its discount items.
        discountsByCompany.forEach { (_, discounts) ->
            val single =  discounts.first()
            // A discount counts as checked only if its id is selected and isBeforeMinVersion() is
            // false.
            val items = discounts.mapIndexed { i, discount ->
                BasketDiscountItem(discount, discount.discountId in checkedDiscountIds && !discount.isBeforeMinVersion(), i > 0)
            }
            // The amount sums priceNew over checked items. For example, 100 and 250 give 350 in
            // grouped form, while a sum of zero or less shows "---".
            val amount = items.filter { it.showFirst }.sumOf { it.discount.priceNew }
                .let { if (it > 0) it.formatGrouped() else "---" }

            add(CompanyUi(single.companyId, single.companyName, single.companyImage , items.all { it.showFirst }, amount))
            addAll(items)
        }
    }
    private val customs get() = rows.filterIsInstance<BasketCustomItem>()
    private val items get() = rows.filterIsInstance<BasketDiscountItem>()

    @JvmField val canConfirm = customs.all { it.showIcon } && items.all { it.showFirst }
    val cancelLabel = "Отмена"
    /**
     * The first matching case wins. Loading comes first, then nothing checked, then a partial
     * count such as "Отправить 3", and otherwise all are chosen. With no rows at all the label is
     * "Не выбрано", even though canConfirm is true.
     */
    val submitLabel = when {
        isLoading -> "Загрузка.."

        rows.filterIsInstance<BasketCustomItem>().count { it.showIcon } + rows.filterIsInstance<BasketDiscountItem>().count { it.showFirst } == 0 -> "Не выбрано"
        !canConfirm -> "Отправить ${rows.filterIsInstance<BasketCustomItem>().count { it.showIcon } + rows.filterIsInstance<BasketDiscountItem>().count { it.showFirst }}"
        else -> "Отправить все"
    }

    override fun toString() =
        "State(checkedCustomIds=$checkedCustomIds, checkedDiscountIds=$checkedDiscountIds, isLoading=$isLoading)"

    companion object {
        /** copy() for the Java callers: bit 0, 1 or 2 of [mask] keeps that field of [state] instead. */
        @JvmStatic
        fun copy(state: DiscountPickerState, customs: Set<Int>?, discounts: Set<Int>?, isLoading: Boolean, mask: Int) =
            state.copy(
                if (mask and 1 != 0) state.checkedCustomIds else customs!!,
                if (mask and 2 != 0) state.checkedDiscountIds else discounts!!,
                if (mask and 4 != 0) state.isLoading else isLoading,
            )
    }
}
