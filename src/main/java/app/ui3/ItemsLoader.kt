package app.ui3

class ItemsLoader(
    private val owner: DeleteCompletedSection
) {
    /**
     * Saves entries one by one; a failure stops the rest unsaved.
     */
    suspend fun load() {
        owner.entries.forEach { it.save() }
    }
}
