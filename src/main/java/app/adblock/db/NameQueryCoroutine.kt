/*
 * Reads the given preference key's stored value on the IO dispatcher and returns it, possibly
 * null, to the suspending caller.
 */
package app.adblock.db

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import prefs.PrefKey as DividerFgContent

class NameQueryCoroutine(private val content: DividerFgContent) {

    suspend fun run(): String? {
        return withContext(Dispatchers.IO) {
            content.read()
        }
    }
}
