package app.adblock.db

import prefs.PrefKey as DividerFgContent

import kotlinx.coroutines.withContext

class SaveCompanyValueCoroutine(
    private val content: DividerFgContent,
    private val value: String
) {

    suspend fun run() {
        // Keyed by content.name, like SaveCompanyIdCoroutine.
        val key = content.name
        withContext(wi.p0_2.a) {
            SaveBasketKeyCoroutine(value, key).run()
        }
    }
}
