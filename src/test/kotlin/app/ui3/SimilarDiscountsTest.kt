/*
 * Checks that DiscountViewModel, given a SimilarRequest, finds the shown discount's basket row and
 * passes the similar lists through to its state unchanged. Before each test a fresh in-memory
 * database is opened. Each test inserts one basket row with raw SQL, starts the view model, and
 * pumps the main looper until the state matches or 5 seconds pass.
 */
package app.ui3

import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.adblock.db.BasketDiscount
import app.core.getDatabase
import app.discount.DiscountPriceUi
import app.discount.DiscountUi
import data.cache.openInMemoryDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import similar.SimilarRequest

/** The similar-discounts screen's view model marks the shown discount with its basket entry. */
@RunWith(AndroidJUnit4::class)
class SimilarDiscountsTest {
    @Before
    fun openDatabase() {
        openInMemoryDatabase()
    }

    private fun discountUi(id: Int) = DiscountUi(
        id, "Товар $id", "thumb.png", null, 7, "Магазин", "logo.png", "1", null,
        DiscountPriceUi(90, 120, null, null), null, null,
    )

    private fun storeInBasket(id: Int) {
        // Binds the sixteen columns by zero-based index.
        getDatabase().basketDiscountQueries.values.query(
            null,
            "INSERT INTO BasketDiscountSQ (discount_id, company_id, company_name, company_image, time, price_old, price_new, price_title, day_start, day_finish, amount, is_checked, text, thumbnail, sort, value_price_string)\nVALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
        ) {
            // The twelve numbers fill indexes 0 to 11 except 2, 3 and 7, giving discount_id = id,
            // company_id 7, time 1, price_old 120, price_new 90, day_start 1, day_finish 2, amount
            // 1 and is_checked 0.
            listOf(id, 7, 0, 0, 1, 120, 90, 0, 1, 2, 1, 0).forEachIndexed { i, v -> if (i !in listOf(2, 3, 7)) it.bindLong(i, v.toLong()) }
            // Indexes 2, 3, 7 and 12 to 15 take strings; price_title (7) and value_price_string
            // (15) are bound null.
            it.bindString(2, "Магазин"); it.bindString(3, "logo.png"); it.bindString(7, null)
            it.bindString(12, "Товар $id"); it.bindString(13, "thumb.png"); it.bindString(14, "1"); it.bindString(15, null)
        }
    }

    /**
     * Runs the main looper and sleeps in 20 ms rounds until done holds or 5 seconds pass. It then
     * returns the latest state whether or not done held.
     */
    private fun awaitState(vm: DiscountViewModel, done: (DiscountState) -> Boolean): DiscountState {
        val until = System.currentTimeMillis() + 5000
        while (!done(vm.state.value) && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return vm.state.value
    }

    @Test
    fun shownDiscountCarriesItsBasketEntryAndTheSimilarLists() {
        storeInBasket(41)
        val similar = listOf(TitledItemList<Any>("Похожие", listOf(discountUi(42))))
        val vm = DiscountViewModel(SimilarRequest(discountUi(41), similar))
        vm.onStart()

        val state = awaitState(vm) { it.mainDiscountUi.basketDiscountDb != null }

        assertEquals(41, (state.mainDiscountUi.basketDiscountDb as BasketDiscount).discountId)
        assertEquals(similar, state.listItemsUi)
    }

    @Test
    fun discountNotInBasketStaysUnmarked() {
        // Only discount 5 is in the basket, so the shown discount 41 has no entry to match.
        storeInBasket(5)
        val vm = DiscountViewModel(SimilarRequest(discountUi(41), emptyList<TitledItemList<Any>>()))
        vm.onStart()

        // The condition never holds, so this always waits the full 5 seconds, giving the view
        // model time to set an entry before the test checks that none was set.
        val state = awaitState(vm) { false }

        assertNull(state.mainDiscountUi.basketDiscountDb)
    }
}
