/*
 * Seeds discounts of one company and builds PinnedCompaniesState, whose companiesFlow value is
 * read as DiscountPickerState after each change. SelectionToggler toggles the row at a given
 * index. SelectionUpdater with 1 switches between all and none. submitLabel and checkedDiscountIds
 * show the result.
 */
package app.basket.ui

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.adblock.db.BasketDiscount
import app.core.getDatabase
import app.discount.BasketDiscountItem
import app.discount.CompanyUi
import app.report.DayStamp
import app.ui3.DiscountPickerState
import app.ui3.PinnedCompaniesState
import data.cache.openInMemoryDatabase
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** The share picker starts with the whole basket checked; rows and select-all toggle it. */
@RunWith(AndroidJUnit4::class)
class BasketSharePickerTest {
    @Before
    fun openDatabase() {
        openInMemoryDatabase()
    }

    /**
     * Discount days are counted from DayStamp's current day, so each dayFinish passed to store is
     * relative to today.
     */
    private val today = DayStamp().day

    private fun store(id: Int, dayFinish: Int) {
        // Every seeded discount belongs to company 7, started five days ago, uses its id as its
        // time and is unchecked. Only dayFinish decides whether it has ended.
        val d = BasketDiscount(id, 7, "Магазин", "logo.png", id, 200, 100, null, today - 5, dayFinish, 1, false,
            "Товар $id", "thumb.png", "1", null)
        getDatabase().basketDiscountQueries.values.query(
            null,
            "INSERT INTO BasketDiscountSQ (discount_id, company_id, company_name, company_image, time, price_old, price_new, price_title, day_start, day_finish, amount, is_checked, text, thumbnail, sort, value_price_string)\nVALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
        ) {
            val longs = listOf(d.discountId, d.companyId, 0, 0, d.time, d.priceOld, d.priceNew, 0, d.dayStart, d.dayFinish, d.amount, 0)
            // Indexes 2, 3 and 7 are text columns, so their zero placeholders are skipped and the
            // strings are bound on the next line.
            longs.forEachIndexed { i, v -> if (i !in listOf(2, 3, 7)) it.bindLong(i, v.toLong()) }
            it.bindString(2, d.companyName); it.bindString(3, d.companyImage); it.bindString(7, d.priceTitle)
            it.bindString(12, d.text); it.bindString(13, d.thumbnail); it.bindString(14, d.sort); it.bindString(15, d.valuePriceString)
        }
    }

    @Test
    fun togglesSelectionAndLabel() {
        store(1, today + 3)
        store(2, today + 3)
        val store = PinnedCompaniesState()
        val state = { store.companiesFlow.value as DiscountPickerState }

        // One company header, then its two discounts; everything starts checked.
        assertEquals(listOf(CompanyUi::class, BasketDiscountItem::class, BasketDiscountItem::class), state().rows.map { it::class })
        assertEquals("Отправить все", state().submitLabel)

        // Row 1 is the first discount, and toggling it leaves one of two checked.
        SelectionToggler(store, state().rows[1], 2).invoke()
        assertEquals("Отправить 1", state().submitLabel)

        // With one of two checked, the select-all action checks them all. Called again, it checks
        // none.
        SelectionUpdater(store, 1).invoke()
        assertEquals("Отправить все", state().submitLabel)
        SelectionUpdater(store, 1).invoke()
        assertEquals("Не выбрано", state().submitLabel)
    }

    @Test
    fun aCompanyWithAnEndedDiscountTogglesOnAndOff() {
        store(1, today + 2)
        store(2, today - 1)
        val store = PinnedCompaniesState()
        val state = { store.companiesFlow.value as DiscountPickerState }
        // Row 0 is the company header, and toggling it switches that company's discounts as a
        // group.
        val company = state().rows[0]

        // Off, on (its running discount only), off again: the ended one can't be checked and doesn't hold the row on.
        for (checked in listOf(emptySet(), setOf(1), emptySet<Int>())) {
            SelectionToggler(store, company, 1).invoke()
            assertEquals(checked, state().checkedDiscountIds)
        }
    }
}
