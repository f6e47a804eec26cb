/*
 * Supplies a color int from the theme's colorPrimary attribute through the no-argument function
 * interface, resolving it again on each invoke.
 */
package app.theme

import android.content.Context
import android.graphics.Color

import com.afollestad.materialdialogs.R.attr

import app.ui.view.resolveColor

class ThemeColorSupplier(
    private val context: Context,
    private val kind: Int,
): () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> resolveColor(context, attrRes = attr.colorPrimary)
            else -> {
                // Primary color at 12% opacity
                val baseColor = resolveColor(context, attrRes = attr.colorPrimary)
                // 255 × 0.12 = 30.6 truncates to alpha 30, and the red, green and blue channels
                // are kept.
                Color.argb((255 * 0.12f).toInt(), Color.red(baseColor), Color.green(baseColor), Color.blue(baseColor))
            }
        }
    }

}
