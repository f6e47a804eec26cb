/*
 * Saves the given string under the given preference key, switching to the IO dispatcher and
 * suspending until the write returns.
 */
package app.adblock.db

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import prefs.PrefKey as DividerFgContent

class SaveCompanyValueCoroutine(
    private val content: DividerFgContent,
    private val value: String
) {

    suspend fun run() {
        val key = content.name
        withContext(Dispatchers.IO) {
            content.save(value)
        }
    }
}
