/*
 * Stores the pinned-companies flag as "1" for true or "0" for false in PrefKey.isPinnedCompanies,
 * writing on the IO dispatcher.
 */
package app.adblock.db

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import prefs.PrefKey

class SavePinnedFlagCoroutine(private val isPinned: Boolean) {

    suspend fun run() {
        val stringFlag = if (isPinned) "1" else "0"
        withContext(Dispatchers.IO) {
            PrefKey.isPinnedCompanies.save(stringFlag)
        }
    }
}
