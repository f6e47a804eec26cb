package app.ui3

import kotlinx.coroutines.CoroutineScope

class ItemsLoader(
    private val owner: DeleteCompletedSection
) {
    /**
     * Saves entries one by one; a failure stops the rest unsaved.
     */
    suspend fun load() {
        owner.entries.forEach { it.save() }
    }

    /** [load] as a block to launch (ArrayFactory's delete action). */
    val job: suspend CoroutineScope.() -> Unit = { load() }
}
