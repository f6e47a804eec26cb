/*
 * Saves a company id as its decimal string under the given preference key, writing on the IO
 * dispatcher, so 42 is stored as "42".
 */
package app.adblock.db

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import prefs.PrefKey as DividerFgContent

class SaveCompanyIdCoroutine(
    private val content: DividerFgContent,
    private val companyId: Int
) {

    suspend fun run() {
        val key = content.name
        val value = companyId.toString()
        withContext(Dispatchers.IO) {
            content.save(value)
        }
    }
}
