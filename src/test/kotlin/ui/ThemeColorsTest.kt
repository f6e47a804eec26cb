package ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ThemeColorsTest {
    private fun contrast(a: Color, b: Color): Float {
        val (hi, lo) = listOf(a.luminance(), b.luminance()).sortedDescending()
        return (hi + 0.05f) / (lo + 0.05f)
    }

    /** The flag is the light theme's, as the first commit's callers pass it (`!isSystemInDarkTheme()`). */
    @Test
    fun theLightFlagGivesDarkTextOnLightBackgroundsAndBothModesRead() {
        val light = ThemeColors(true)
        val dark = ThemeColors(false)
        assertTrue(light.primaryText.luminance() < 0.1f && light.background.luminance() > 0.9f)
        for (c in listOf(light, dark)) {
            assertTrue(contrast(c.primaryText, c.background) > 7f && contrast(c.primaryText, c.surface) > 7f)
            assertTrue(contrast(c.secondaryText, c.background) > 3f && contrast(c.buttonText, c.accent) > 2.5f)
        }
        assertTrue(contrast(light.primaryText, light.inputBackground) > 7f)
        assertNotEquals(light.primaryText, dark.primaryText)
        // The base colours do not depend on the mode; transparent is fully transparent.
        assertEquals(light.background, dark.background)
        assertEquals(0f, dark.transparent.alpha)
    }
}
