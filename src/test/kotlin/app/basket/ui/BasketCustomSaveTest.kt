/*
 * Calls the custom-item form's save action directly. It then polls the database until the basket's
 * texts match, rather than assuming the write has finished when save returns.
 */
package app.basket.ui

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.adblock.db.BasketCustom
import app.adblock.db.LoadBasketsCoroutine
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import app.rubrics.ui.RubricActionLambda
import app.ui3.BasketPayload
import data.cache.openInMemoryDatabase
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** The custom-item form's save (RubricActionLambda) adds an item when opened from the empty row, and renames the edited one. */
@RunWith(AndroidJUnit4::class)
class BasketCustomSaveTest {
    @Before
    fun openDatabase() {
        openInMemoryDatabase()
    }

    @Suppress("UNCHECKED_CAST")
    private fun customs() = LoadBasketsCoroutine(2, null).invokeSuspend(Unit) as List<BasketCustom>

    private fun awaitTexts(expected: List<String>) {
        // Polls up to 250 times at 20 ms each, about 5 s in total. The final assert makes a
        // timeout fail with the actual texts.
        repeat(250) {
            if (customs().map { it.text } == expected) return
            Thread.sleep(20)
        }
        assertEquals(expected, customs().map { it.text })
    }

    private fun save(item: BasketPayload?, text: String) =
        RubricActionLambda(mutableStateOf(item), mutableStateOf(TextFieldValue(text)), mutableStateOf(item))()

    @Test
    fun saveAddsWithoutPayloadAndRenamesWithIt() {
        save(null, "молоко")
        awaitTexts(listOf("молоко"))
        save(BasketPayload(customs()[0], false), "молоко 1л")
        awaitTexts(listOf("молоко 1л"))
    }
}
