package app.adblock.db

import prefs.PrefKey as DividerFgContent

import kotlinx.coroutines.withContext

class SaveCompanyIdCoroutine(
    private val content: DividerFgContent,
    private val companyId: Int
) {

    suspend fun run() {
        // Same key SaveCompanyValueCoroutine uses for this content.
        val key = content.name
        // Decimal text, e.g. 42 becomes "42".
        val value = companyId.toString()
        withContext(wi.p0_2.a) {
            SaveBasketKeyCoroutine(value, key).run()
        }
    }
}
