package app.adblock.db

import kotlinx.coroutines.withContext

class SavePinnedFlagCoroutine(private val isPinned: Boolean) {

    suspend fun run() {
        // Stored as the text "1" or "0" under the fixed key "isPinnedCompanies".
        val stringFlag = if (isPinned) "1" else "0"
        withContext(wi.p0_2.a) {
            // Argument order is value first, then key.
            SaveBasketKeyCoroutine(stringFlag, "isPinnedCompanies").run()
        }
    }
}
