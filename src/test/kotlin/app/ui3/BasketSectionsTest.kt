/*
 * Covers two things. The basket state's summary string totals price times quantity. A company
 * group's three sections each delete a subset of stored discounts. The delete actions are not
 * awaited, so waitFor polls the table until the expected ids remain.
 */
package app.ui3

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.adblock.db.BasketDiscount
import app.adblock.db.LoadItemsCoroutine
import app.core.getDatabase
import app.report.DayStamp
import data.cache.openInMemoryDatabase
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** The basket's total and its clean sections ("Купленные", "Завершенные", "Все"). */
@RunWith(AndroidJUnit4::class)
class BasketSectionsTest {
    @Before
    fun openDatabase() {
        openInMemoryDatabase()
    }

    /**
     * Every day field below is relative to today, so the open and ended cases hold on whatever day
     * the test runs.
     */
    private val today = DayStamp().day

    /**
     * The old price is twice the new one and the start is five days back, so only price, amount,
     * checked and finish vary between items.
     */
    private fun discount(id: Int, price: Int, amount: Int, checked: Boolean, dayFinish: Int) =
        BasketDiscount(id, 7, "Магазин", "logo.png", id, price * 2, price, null, today - 5, dayFinish, amount, checked,
            "Товар $id", "thumb.png", "1,2", null)

    private fun store(d: BasketDiscount) {
        getDatabase().basketDiscountQueries.values.query(
            null,
            "INSERT INTO BasketDiscountSQ (discount_id, company_id, company_name, company_image, time, price_old, price_new, price_title, day_start, day_finish, amount, is_checked, text, thumbnail, sort, value_price_string)\nVALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
        ) {
            // is_checked is stored as 1 or 0 from isChecked, so the bought item is the only
            // checked row.
            val longs = listOf(d.discountId, d.companyId, 0, 0, d.time, d.priceOld, d.priceNew, 0, d.dayStart, d.dayFinish, d.amount, if (d.isChecked) 1 else 0)
            // Indexes 2, 3 and 7 are string columns bound on the next line, so their zero slots
            // are skipped.
            longs.forEachIndexed { i, v -> if (i !in listOf(2, 3, 7)) it.bindLong(i, v.toLong()) }
            it.bindString(2, d.companyName); it.bindString(3, d.companyImage); it.bindString(7, d.priceTitle)
            it.bindString(12, d.text); it.bindString(13, d.thumbnail); it.bindString(14, d.sort); it.bindString(15, d.valuePriceString)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun storedIds() = (LoadItemsCoroutine(2, null).invokeSuspend(Unit) as List<BasketDiscount>).map { it.discountId }

    /**
     * Polls every 20 ms for up to five seconds. The final assert reports the actual ids when the
     * wait times out.
     */
    private fun waitFor(expected: List<Int>) {
        val until = System.currentTimeMillis() + 5000
        while (storedIds() != expected && System.currentTimeMillis() < until) Thread.sleep(20)
        assertEquals(expected, storedIds())
    }

    @Test
    fun totalIsPriceTimesQuantityGroupedByThousands() {
        val items = listOf(
            BasketDiscountModel(discount(1, 1500, 3, false, today + 3), null),
            BasketDiscountModel(discount(2, 50, 1, false, today + 3), null),
        )
        val state = BasketState(emptyList(), emptyList(), null, emptyList(), items)
        // 1500 × 3 = 4500 plus 50 × 1 = 50 gives 4550, grouped by thousands with a space and
        // followed by " р.".
        assertEquals("4 550 р.", state.summary)
    }

    @Test
    fun companyGroupSectionsDeleteBoughtThenAll() {
        // Bought is checked; ended finished yesterday; open is unchecked and runs three more days.
        // The counts are 1, 1 and 3.
        val bought = discount(11, 80, 1, true, today + 3)
        val ended = discount(12, 60, 1, false, today - 1)
        val open = discount(13, 40, 2, false, today + 3)
        listOf(bought, ended, open).forEach(::store)

        val group = PurchaseGroupUi("Магазин", listOf(bought, ended, open))
        assertEquals(listOf("Купленные (1)", "Завершенные (1)", "Все (3)"), group.sections.map { it.title })

        // A section's content runs its delete: first the bought item 11, then the ended item 12,
        // then every remaining item.
        group.sections[0].content()
        waitFor(listOf(12, 13))
        group.sections[1].content()
        waitFor(listOf(13))
        group.sections[2].content()
        waitFor(emptyList())
    }
}
