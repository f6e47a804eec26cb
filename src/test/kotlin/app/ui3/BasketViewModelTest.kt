/*
 * Opens an in-memory database, adds custom items by calling the coroutine objects directly, and
 * starts BasketViewModel. Its basket state is polled until the custom list reaches a given size.
 * The test then deletes the first item and checks that the list and its first-item flag follow.
 */
package app.ui3

import data.cache.openInMemoryDatabase

import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import ads.request.Database
import app.adblock.db.ClearNamedCoroutine
import app.adblock.db.DeleteBasketCoroutine
import data.cache.DatabaseCache
import data.cache.SchemaCallback
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** The basket view model shows the stored custom items and follows their changes. */
@RunWith(AndroidJUnit4::class)
class BasketViewModelTest {
    @Before
    fun openDatabase() {
        openInMemoryDatabase()
    }

    /**
     * The view model updates asynchronously, so this polls every 20 ms for up to five seconds and
     * fails with an error if the count never appears.
     */
    private fun shown(vm: BasketViewModel, count: Int): List<BasketCustomUi> {
        val deadline = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < deadline) {
            @Suppress("UNCHECKED_CAST")
            val list = (vm.basket.value as BasketState2).basketCustomDbList as List<BasketCustomUi>
            if (list.size == count) return list
            Thread.sleep(20)
        }
        error("the basket never showed $count items")
    }

    @Test
    fun showsTheStoredCustomItemsFirstOneMarked() = runBlocking {
        // Each call here leaves one item with that text in the table, as the two shown items
        // confirm.
        ClearNamedCoroutine("молоко", null).invokeSuspend(Unit)
        ClearNamedCoroutine("хлеб", null).invokeSuspend(Unit)

        val vm = BasketViewModel()
        vm.onStart()
        // The order of insertion is kept, and isFirst is true only for the head of the list.
        assertEquals(listOf("молоко" to true, "хлеб" to false), shown(vm, 2).map { it.basketCustomDb.text to it.isFirst })

        // A change to the table reaches the open screen.
        ClearNamedCoroutine("сыр", null).invokeSuspend(Unit)
        // Waiting for three items first means index 0 is молоко when it is deleted.
        DeleteBasketCoroutine(shown(vm, 3)[0].basketCustomDb, null).invokeSuspend(Unit)
        // With молоко gone, хлеб becomes the head and takes the first mark.
        assertEquals(listOf("хлеб" to true, "сыр" to false), shown(vm, 2).map { it.basketCustomDb.text to it.isFirst })
    }
}
