package app.extras

import android.os.Bundle

/** Intent extras holding the one string [value] under [key]. */
fun extrasOf(key: String, value: String): Bundle = Bundle().apply { putString(key, value) }
