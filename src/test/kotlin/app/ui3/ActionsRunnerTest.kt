/*
 * Fills a fresh in-memory database with three basket discounts and two "Мой список" items. It runs
 * ActionsRunner with two of the discounts and one item, then reads both tables back. Discounts are
 * inserted by raw SQL through the driver, and read back through LoadItemsCoroutine, called
 * directly with invokeSuspend.
 */
package app.ui3

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.adblock.db.BasketCustom
import app.adblock.db.BasketDiscount
import app.adblock.db.LoadItemsCoroutine
import app.basket.BasketCustomRow
import app.core.getDatabase
import data.cache.openInMemoryDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** ActionsRunner removes the given basket discounts and "Мой список" items, and leaves the others. */
@RunWith(AndroidJUnit4::class)
class ActionsRunnerTest {
    @Before
    fun openDatabase() {
        // Each test gets a new empty in-memory database, so rows from one test never reach
        // another.
        openInMemoryDatabase()
    }

    /**
     * The id is also used as the discount's time; the other fields are fixed, so only the id tells
     * rows apart.
     */
    private fun discount(id: Int) =
        BasketDiscount(id, 7, "Магазин", "logo.png", id, 200, 100, null, 1, 99999, 1, true, "Товар $id", "thumb.png", "1", null)

    /**
     * Writes every column explicitly, with binding indexes starting at 0 and following the column
     * list in the SQL.
     */
    private fun storeDiscount(d: BasketDiscount) {
        getDatabase().basketDiscountQueries.values.query(
            null,
            "INSERT INTO BasketDiscountSQ (discount_id, company_id, company_name, company_image, time, price_old, price_new, price_title, day_start, day_finish, amount, is_checked, text, thumbnail, sort, value_price_string)\nVALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
        ) {
            // The first twelve columns in order. Slots 2, 3 and 7 are zeros that are skipped,
            // because those columns take strings bound on the next lines. is_checked is always 1
            // here.
            val longs = listOf(d.discountId, d.companyId, 0, 0, d.time, d.priceOld, d.priceNew, 0, d.dayStart, d.dayFinish, d.amount, 1)
            longs.forEachIndexed { i, v -> if (i !in listOf(2, 3, 7)) it.bindLong(i, v.toLong()) }
            it.bindString(2, d.companyName); it.bindString(3, d.companyImage); it.bindString(7, d.priceTitle)
            // The four string columns after is_checked, at indexes 12 to 15.
            it.bindString(12, d.text); it.bindString(13, d.thumbnail); it.bindString(14, d.sort); it.bindString(15, d.valuePriceString)
        }
    }

    /**
     * The coroutine object is invoked without a scope, and its untyped result is cast to the
     * discount list.
     */
    @Suppress("UNCHECKED_CAST")
    private fun discountIds() = (LoadItemsCoroutine(2, null).invokeSuspend(Unit) as List<BasketDiscount>).map { it.discountId }

    // The stored "Мой список" rows as the app's BasketCustom items.
    private fun customs() = getDatabase().basketCustomQueries.queryAsc().executeAsList()
        .map { it as BasketCustomRow }.map { BasketCustom(it.id, it.time, it.text, it.sort, it.isChecked == 1) }

    @Test
    fun removesTheGivenDiscountsAndCustoms() = runBlocking {
        listOf(discount(1), discount(2), discount(3)).forEach(::storeDiscount)
        getDatabase().basketCustomQueries.insertBasketCustom(10, 1, 0, "Хлеб")
        getDatabase().basketCustomQueries.insertBasketCustom(11, 2, 1, "Сыр")
        // Bread is read back from the table so that it carries the id the row was stored with,
        // which the runner needs to delete it.
        val bread = customs().first { it.text == "Хлеб" }

        ActionsRunner(arrayListOf(discount(1), discount(3)), arrayListOf(bread)).run()

        // Discounts 1 and 3 are gone and only 2 remains; bread is gone and only Сыр remains.
        assertEquals(listOf(2), discountIds())
        assertEquals(listOf("Сыр"), customs().map { it.text })
    }
}
