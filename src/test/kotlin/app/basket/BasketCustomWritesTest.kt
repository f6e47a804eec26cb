/*
 * Creates two custom basket items and renames the first. It checks that each callback ran once and
 * that the sort values stay 1 and 2 with the new text in place.
 */
package app.basket

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.adblock.db.BasketCustom
import app.adblock.db.LoadBasketsCoroutine
import data.cache.openInMemoryDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** A "Мой список" item is created after the others and renamed in place. */
@RunWith(AndroidJUnit4::class)
class BasketCustomWritesTest {
    @Before
    fun openDatabase() {
        openInMemoryDatabase()
    }

    @Suppress("UNCHECKED_CAST")
    private fun customs() = LoadBasketsCoroutine(2, null).invokeSuspend(Unit) as List<BasketCustom>

    @Test
    fun createThenRenameKeepsPlaceAndCheck() = runBlocking {
        var done = 0
        createBasketCustom("молоко") { done++ }
        createBasketCustom("хлеб") { done++ }
        renameBasketCustom(customs()[0], "молоко 1л") { done++ }
        assertEquals(3, done)
        assertEquals(listOf("молоко 1л" to 1, "хлеб" to 2), customs().map { it.text to it.sort })
    }
}
