package app.ui3

import app.discount.BasketCustomHeaderItem
import app.discount.BasketCustomItem
import app.discount.BasketDiscountItem
import app.discount.CompanyUi
import app.util.formatGrouped
import app.adblock.db.BasketCustom
import app.adblock.db.BasketDiscount
import wh.o0

data class DiscountPickerState(
    val checkedCustomIds: Set<Int>,
    val checkedDiscountIds: Set<Any>,
    val isLoading: Boolean,
){
    /**
     * Built once per instance from Scheduler. Later changes show only in a new instance or copy.
     */
    val rows: ArrayList<Any> = ArrayList<Any>().apply {
        if (emptyList<BasketCustom>().isNotEmpty()) {
            val items = emptyList<BasketCustom>().mapIndexed { i, b ->
                BasketCustomItem(b, b.id in checkedCustomIds, showIcon = i > 0)
            }
            add(BasketCustomHeaderItem(items.all { it.isChecked }))
            addAll(items)
        }

        // groupBy keeps first-seen order, so companies appear in the order of their first
        // discount.
        val discountsByCompany = buildList {
            if (emptyList<BasketDiscount>().isNotEmpty()) {
                addAll(emptyList<BasketDiscount>())
            }
        }.groupBy { it.companyId }

        discountsByCompany.forEach { (_, discounts) ->
            val single =  discounts.o0()
            val items = discounts.mapIndexed { i, discount ->
                BasketDiscountItem(discount, discount.discountId in checkedDiscountIds && !discount.isBeforeMinVersion(), showFirst = i > 0)
            }
            // Sums priceNew of the checked items, e.g. 120 and 80 give 200. A zero total shows
            // "---".
            val amount = items.filter { it.isChecked }.sumOf { it.discount.priceNew }
                .let { if (it > 0) it.formatGrouped() else "---" }

            add(CompanyUi(single.companyId, single.companyName, single.companyImage , items.all { it.isChecked }, amount))
            addAll(items)
        }
    }
    private val customs get() = rows.filterIsInstance<BasketCustomItem>()
    private val items get() = rows.filterIsInstance<BasketDiscountItem>()

    /**
     * Must stay below rows, because properties initialise in order. Empty rows give true.
     */
    val canConfirm = customs.all { it.isChecked } && items.all { it.isChecked }
    val cancelLabel = "Отмена"
    val submitLabel = when {
        isLoading -> "Загрузка.."

        // With empty rows this shows "Не выбрано". Three checked of four rows shows "Отправить 3".
        rows.filterIsInstance<BasketCustomItem>().count { it.isChecked } + rows.filterIsInstance<BasketDiscountItem>().count { it.isChecked } == 0 -> "Не выбрано"
        !canConfirm -> "Отправить ${rows.filterIsInstance<BasketCustomItem>().count { it.isChecked } + rows.filterIsInstance<BasketDiscountItem>().count { it.isChecked }}"
        else -> "Отправить все"
    }

    override fun toString() =
        "State(checkedCustomIds=$checkedCustomIds, checkedDiscountIds=$checkedDiscountIds, isLoading=$isLoading)"
}
