package app.report

import android.content.Context
import android.content.SharedPreferences
import app.network.KtorfitHolder

/**
 * The preference holding the selected backend base URL (app_config / selected_base_url), the
 * one the start and KtorfitHolder read. [kind] 15 is the only kind the callers create.
 */
class PaddedBox(context: Context, kind: Int) {
    val sharedPrefs: SharedPreferences =
        context.getSharedPreferences(KtorfitHolder.PREFS_NAME, Context.MODE_PRIVATE)
    val key: String = KtorfitHolder.BASE_URL_KEY
}
