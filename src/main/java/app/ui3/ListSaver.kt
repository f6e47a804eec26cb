package app.ui3

class ListSaver {
    /**
     * Passes the whole list on unchanged; its elements may be null.
     */
    suspend fun save(items: List<Any?>) {
        SettingsViewModel.INSTANCE.updateQueueCount(items)
    }
}
