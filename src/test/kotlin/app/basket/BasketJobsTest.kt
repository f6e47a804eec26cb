/*
 * Exercises basket storage by calling the app's database coroutines directly with a null
 * continuation and reading the basket back after each step. Discounts come from LoadItemsCoroutine
 * and custom items from LoadBasketsCoroutine, both with kind 2. Discounts are seeded with raw SQL,
 * then their quantity, check, deletion, cleaning and re-sync ending are verified. Custom items are
 * added, checked, reordered and deleted.
 */
package app.basket

import data.cache.openInMemoryDatabase

import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import ads.request.Database
import app.adblock.db.BasketCustom
import app.adblock.db.BasketDiscount
import app.adblock.db.ClearNamedCoroutine
import app.adblock.db.DeleteBasketCoroutine
import app.adblock.db.LoadBasketsCoroutine
import app.adblock.db.LoadItemsCoroutine
import app.adblock.db.UpdateDiscountAmount
import app.adblock.db.UpdateDiscountChecked
import app.adblock.db.UpdateDiscountDays
import app.report.DayStamp
import app.core.getDatabase
import app.ui3.BasketCustomUi
import app.ui3.DeleteCompletedSection
import app.ui3.ItemsLoader
import app.ui3.BasketPayload
import app.ui3.FlagApplier
import app.ui3.ItemIdsSaver
import data.cache.DatabaseCache
import data.cache.SchemaCallback
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** The basket's bought discounts and custom items, through the app's own coroutines. */
@RunWith(AndroidJUnit4::class)
class BasketJobsTest {
    @Before
    fun openDatabase() {
        openInMemoryDatabase()
    }

    @Suppress("UNCHECKED_CAST")
    private fun discounts() = LoadItemsCoroutine(2, null).invokeSuspend(Unit) as List<BasketDiscount>

    @Suppress("UNCHECKED_CAST")
    private fun customs() = LoadBasketsCoroutine(2, null).invokeSuspend(Unit) as List<BasketCustom>

    /** Seeds a bought discount as adding it from the feed stores it. */
    private fun stored(id: Int, time: Int, price: Int, dayStart: Int = 20000, dayFinish: Int = 20010, amount: Int = 1) {
        // Binds by zero-based index in column order. company_id is fixed at 7, price_old (5) is
        // twice the price and price_new (6) is the price itself. is_checked starts at 0, and
        // value_price_string (15) is bound as null.
        getDatabase().basketDiscountQueries.values.query(
            null,
            "INSERT INTO BasketDiscountSQ (discount_id, company_id, company_name, company_image, time, price_old, price_new, price_title, day_start, day_finish, amount, is_checked, text, thumbnail, sort, value_price_string)\nVALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
        ) {
            val longs = mapOf(0 to id, 1 to 7, 4 to time, 5 to price * 2, 6 to price, 8 to dayStart, 9 to dayFinish, 10 to amount, 11 to 0)
            longs.forEach { (i, v) -> it.bindLong(i, v.toLong()) }
            val strings = mapOf(2 to "Магазин", 3 to "logo.png", 7 to "-50%", 12 to "Молоко $id", 13 to "thumb.png", 14 to "1,2,3", 15 to null)
            strings.forEach { (i, v) -> it.bindString(i, v) }
        }
    }

    @Test
    fun boughtDiscountsKeepQuantityAndCheckAndAreDeleted() = runBlocking {
        stored(11, 100, 80)
        stored(12, 200, 50)

        // discounts() is read fresh before each update, so index 0 is discount 11 and index 1 is
        // discount 12 in the load's order.
        UpdateDiscountAmount(discounts()[0], 3, null).invokeSuspend(Unit)
        UpdateDiscountChecked(discounts()[1], null).invokeSuspend(Unit)
        assertEquals(listOf(11 to 3, 12 to 1), discounts().map { it.discountId to it.amount })
        // Only discount 12 is checked. The total below is 80 × 3 + 50 × 1 = 290.
        assertEquals(listOf(false, true), discounts().map { it.isChecked })
        // The basket total the screen shows: price times quantity.
        assertEquals(290, discounts().sumOf { it.priceNew * it.amount })

        // The row's delete action.
        discounts()[0].save()
        assertEquals(listOf(12), discounts().map { it.discountId })
    }

    @Test
    fun cleaningRemovesTheEndedDiscountsOnly() = runBlocking {
        val today = DayStamp().day
        // Discount 31 ended yesterday and 32 runs until three days ahead. 33 has both days at 0,
        // the form the re-sync leaves. isBeforeMinVersion picks 31 and 33, hence the count of 2 in
        // the label.
        stored(31, 100, 80, dayStart = today - 10, dayFinish = today - 1)
        stored(32, 200, 50, dayStart = today - 1, dayFinish = today + 3)
        stored(33, 300, 40, dayStart = 0, dayFinish = 0)

        val ended = discounts().filter { it.isBeforeMinVersion() }
        val section = DeleteCompletedSection(ArrayList(ended))
        assertEquals("Удалить завершенные (2)", section.deleteLabel)
        // Loading the section deletes the discounts it was built with, so only 32 remains.
        ItemsLoader(section).load()
        assertEquals(listOf(32), discounts().map { it.discountId })
    }

    @Test
    fun customItemsAreAddedCheckedReorderedAndDeleted() = runBlocking {
        // ClearNamedCoroutine with a text adds a custom item with that text.
        ClearNamedCoroutine("молоко 1л", null).invokeSuspend(Unit)
        ClearNamedCoroutine("хлеб", null).invokeSuspend(Unit)
        ClearNamedCoroutine("сыр", null).invokeSuspend(Unit)
        // Each new item goes after the highest sort.
        assertEquals(listOf("молоко 1л" to 1, "хлеб" to 2, "сыр" to 3), customs().map { it.text to it.sort })

        // FlagApplier toggles the check of the payload's item, so only хлеб becomes checked.
        FlagApplier(BasketPayload(customs()[1], null)).apply()
        assertEquals(listOf(false, true, false), customs().map { it.isChecked })

        // The sort screen saves the dragged order as positions 0, 1, 2.
        ItemIdsSaver(ArrayList(customs().reversed().map { BasketCustomUi(it, false) }))
        // The reversed list is saved in its new order, so сыр gets 0 and молоко 1л gets 2. The
        // load returns items ordered by sort.
        assertEquals(listOf("сыр" to 0, "хлеб" to 1, "молоко 1л" to 2), customs().map { it.text to it.sort })

        // After the reorder, index 1 is хлеб, so it is the item deleted.
        DeleteBasketCoroutine(customs()[1], null).invokeSuspend(Unit)
        assertEquals(listOf("сыр", "молоко 1л"), customs().map { it.text })
    }

    @Test
    fun discountTheServerNoLongerReturnsIsMarkedEndedByTheResync() = runBlocking {
        val today = DayStamp().day
        stored(21, 100, 100, dayStart = today - 1, dayFinish = today + 5, amount = 2)
        // Discount 21 runs from yesterday to five days ahead, so it has not ended before the
        // re-sync.
        assertFalse(discounts().single().isBeforeMinVersion())

        // What the re-sync does for a basket discount missing from the server's answer.
        UpdateDiscountDays(discounts().single(), null).invokeSuspend(Unit)
        val ended = discounts().single()
        // UpdateDiscountDays sets both days to 0, which isBeforeMinVersion then treats as ended.
        assertEquals(0 to 0, ended.dayStart to ended.dayFinish)
        assertTrue(ended.isBeforeMinVersion())
        // Quantity and check survive the re-sync.
        assertEquals(2, ended.amount)
    }
}
