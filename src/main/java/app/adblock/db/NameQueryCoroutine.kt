package app.adblock.db

import prefs.PrefKey as DividerFgContent

import kotlinx.coroutines.withContext

class NameQueryCoroutine(private val content: DividerFgContent) {

    suspend fun run(): String? {
        return withContext(wi.p0_2.a) {
            // Returns null when the lookup for content.name yields nothing; otherwise only its v
            // field.
            AppLocals(content.name).run()?.v
        }
    }
}
