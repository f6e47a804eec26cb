/*
 * Emits category counts into FlowSink.wrapSink and checks the index that then appears in
 * TextPatterns.scope. The index keeps the names in emitted order and maps each word to the names
 * that contain it.
 */
package app.ui3

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.remote.dto.CategoryCount
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** The category counts that reach FlowSink.wrapSink become the search suggestion index. */
@RunWith(AndroidJUnit4::class)
class SuggestionIndexTest {
    @Test
    fun wrapSinkIndexesEveryWordOfTheCategoryNames() = runBlocking {
        FlowSink.wrapSink.emit(listOf(CategoryCount("Вино красное", 3), CategoryCount("Молоко-2,5", 1), CategoryCount("Красная рыба", 2)))

        val index = TextPatterns.scope!!
        assertEquals(listOf("Вино красное", "Молоко-2,5", "Красная рыба"), index.items.map { it.name })
        assertEquals(listOf("Вино красное"), index.wordIndex["красное"])
        // "Молоко-2,5" is split at the hyphen and the comma, so "5" becomes a key of its own.
        assertEquals(listOf("Молоко-2,5"), index.wordIndex["5"])
        // "красное" and "красная" are separate keys, so a prefix over the keys is needed to find
        // both names.
        assertEquals(setOf("Вино красное", "Красная рыба"), index.wordIndex.filterKeys { it.startsWith("красн") }.values.flatten().toSet())
    }
}
