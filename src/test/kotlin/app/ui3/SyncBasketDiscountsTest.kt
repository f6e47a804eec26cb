package app.ui3

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.adblock.db.BasketDiscount
import app.adblock.db.LoadItemsCoroutine
import app.company.StandInBackend
import app.core.getDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The background re-sync of bought discounts takes the server's current data (discounts/getByIds). */
@RunWith(AndroidJUnit4::class)
@Config(instrumentedPackages = ["sandbox.basketsync"])
class SyncBasketDiscountsTest {
    @Suppress("UNCHECKED_CAST")
    private fun discounts() = LoadItemsCoroutine(2, null).invokeSuspend(Unit) as List<BasketDiscount>

    /**
     * Binds fixed values by zero-based column index. Company_name is "old", text is "old text",
     * price_old 20 and price_new 10, with days 20000 to 20010. Any field the sync takes from the
     * server then differs from these.
     */
    private fun stored(id: Int) {
        getDatabase().basketDiscountQueries.values.query(
            null,
            "INSERT INTO BasketDiscountSQ (discount_id, company_id, company_name, company_image, time, price_old, price_new, price_title, day_start, day_finish, amount, is_checked, text, thumbnail, sort, value_price_string)\nVALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
        ) {
            val longs = mapOf(0 to id, 1 to 7, 4 to 100, 5 to 20, 6 to 10, 8 to 20000, 9 to 20010, 10 to 1, 11 to 0)
            longs.forEach { (i, v) -> it.bindLong(i, v.toLong()) }
            val strings = mapOf(2 to "old", 3 to "logo.png", 7 to "-50%", 12 to "old text", 13 to "thumb.png", 14 to "1", 15 to null)
            strings.forEach { (i, v) -> it.bindString(i, v) }
        }
    }

    @Test
    fun knownDiscountsTakeTheServerDataAndUnknownOnesOnlyTheirDays() = runBlocking {
        StandInBackend.signIn()
        stored(1001)
        stored(999999)

        syncBasketDiscountsV2()

        // Sorting by id puts 1001 before 999999. The destructuring relies on the sync keeping both
        // rows.
        val (known, unknown) = discounts().sortedBy { it.discountId }
        // The stand-in server's discount 1001 costs 79 instead of 99.
        assertEquals(79 to 99, known.priceNew to known.priceOld)
        // A company name other than "old" shows that the server's company data replaced the stored
        // one.
        assertNotEquals("old", known.companyName)
        // A discount the server no longer has keeps its stored price.
        assertEquals(999999 to 10, unknown.discountId to unknown.priceNew)
    }
}
