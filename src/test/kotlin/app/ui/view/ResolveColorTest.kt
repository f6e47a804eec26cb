/*
 * Checks resolveColor, which takes a context, either a theme attribute or a colour resource, and a
 * default lambda. An attribute the theme defines yields its colour, an attribute the theme lacks
 * yields the default, and a colour resource alone is read as is.
 */
package app.ui.view

import android.content.Context
import android.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class ResolveColorTest {
    /**
     * Wrapping the application context in AppTheme makes attribute lookups see that theme's
     * values.
     */
    private val context: Context =
        ContextThemeWrapper(ApplicationProvider.getApplicationContext(), com.dormedor.skorolek.R.style.AppTheme)

    @Test
    fun themeAttributeWinsAndAbsentOneFallsBackToDefault() {
        val primary = resolveColor(context, attrRes = androidx.appcompat.R.attr.colorPrimary) { 7 }
        // The result is neither the default 7 nor 0, so it came from the theme.
        assertNotEquals(7, primary)
        assertNotEquals(0, primary)
        // The app theme (AppCompat) has no Material 3 tertiary colour: the default is used.
        assertEquals(7, resolveColor(context, attrRes = com.google.android.material.R.attr.colorTertiary) { 7 })
    }

    @Test
    fun withoutAttributeTheColorResourceIsRead() {
        // 0xFFFFFFFF is opaque white as an ARGB value; toInt wraps it to the signed int -1, which
        // is what the resource read returns.
        assertEquals(0xFFFFFFFF.toInt(), resolveColor(context, colorRes = android.R.color.white) { 7 })
    }
}
