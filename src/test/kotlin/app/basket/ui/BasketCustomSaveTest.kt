package app.basket.ui

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.adblock.db.BasketCustom
import app.adblock.db.LoadBasketsCoroutine
import app.ui3.BasketPayload
import app.ui3.EmptyStateViewModel
import data.cache.openInMemoryDatabase
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** J15: the custom-item form adds an item when opened from the empty row, and renames the edited one. */
@RunWith(AndroidJUnit4::class)
class BasketCustomSaveTest {
    @Before
    fun openDatabase() {
        openInMemoryDatabase()
    }

    @Suppress("UNCHECKED_CAST")
    private fun customs() = LoadBasketsCoroutine(2, null).invokeSuspend(Unit) as List<BasketCustom>

    private fun awaitTexts(expected: List<String>) {
        repeat(250) {
            if (customs().map { it.text } == expected) return
            Thread.sleep(20)
        }
        assertEquals(expected, customs().map { it.text })
    }

    @Test
    fun saveAddsWithoutPayloadAndRenamesWithIt() {
        val form = EmptyStateViewModel()
        form.saveCustom(null, "молоко")
        awaitTexts(listOf("молоко"))
        form.saveCustom(BasketPayload(customs()[0], false), "молоко 1л")
        awaitTexts(listOf("молоко 1л"))
    }
}
