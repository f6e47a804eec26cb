/*
 * Small Android view helpers for reading dimensions, applying theme-attribute colors to text, and
 * setting padding only when it differs.
 */
package app.ui.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.AnyRes
import androidx.annotation.AttrRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat

fun ViewGroup.getDimensionPixelSize(@DimenRes dimenId: Int): Int = this.context.resources.getDimensionPixelSize(dimenId)

/**
 * A color that resolves to 0, as for an unset attribute, is skipped, so the view keeps its current
 * color; passing both attributes as null does nothing.
 */
inline fun TextView?.setTextAndHintColors(context: Context, @AttrRes textColorAttr: Int?, @AttrRes hintColorAttr: Int?) {
    if (this != null && (textColorAttr != null || hintColorAttr != null)) {
        textColorAttr?.let { resolveColor(context = context, attrRes = textColorAttr).takeIf { color -> color != 0 } }?.let { setTextColor(it) }
        hintColorAttr?.let { resolveColor(context = context, attrRes = hintColorAttr).takeIf { color -> color != 0 } }?.let { setHintTextColor(it) }
    }
}

// Resolves a theme attribute when given, otherwise a color resource.
fun resolveColor(
    context: Context,
    @AnyRes colorRes: Int? = null,
    @AttrRes attrRes: Int? = null,
    defaultColor: (() -> Int)? = null
): Int {
    // attrRes wins over colorRes; getColor(0, 0) yields 0 when the attribute has no color, and
    // only then is defaultColor called, if one was given.
    return if (attrRes != null)
        with(context.theme.obtainStyledAttributes(intArrayOf(attrRes))) {
            try {
                val color = getColor(0, 0)
                if (color != 0 || defaultColor == null) color else defaultColor()
            } finally {
                // Runs even if getColor throws, so the typed array is always returned.
                recycle()
            }
        }
    else ContextCompat.getColor(context, colorRes ?: 0)
}

/**
 * Each side defaults to the current padding, so setPaddingIfChanged(top = 8) on padding 4, 4, 4, 4
 * calls setPadding(4, 8, 4, 4).
 */
fun View?.setPaddingIfChanged(
    left: Int = this?.paddingLeft ?: 0,
    top: Int = this?.paddingTop ?: 0,
    right: Int = this?.paddingRight ?: 0,
    bottom: Int = this?.paddingBottom ?: 0
) {
    val notChanged = this != null && left == paddingLeft && top == paddingTop && right == paddingRight && bottom == paddingBottom
    if (!notChanged) this?.setPadding(left, top, right, bottom)
}
