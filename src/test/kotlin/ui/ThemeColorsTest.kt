package ui

import app.report.ColorTokens
import app.report.RgbaColor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class ThemeColorsTest {
    private fun color(rgba: RgbaColor) = AppTheme.colorOf(rgba)

    @Test
    fun eachModeTakesItsOwnMemberOfTheTokenPairs() {
        val light = ThemeColors(false)
        val dark = ThemeColors(true)
        assertEquals(color(ColorTokens.PRIMARY_TEXT.light), light.primaryText)
        assertEquals(color(ColorTokens.PRIMARY_TEXT.dark), dark.primaryText)
        assertEquals(color(ColorTokens.ACCENT.dark), dark.accent)
        assertNotEquals(light.primaryText, dark.primaryText)
        // The base colours do not depend on the mode; transparent is fully transparent.
        assertEquals(light.background, dark.background)
        assertEquals(0f, dark.transparent.alpha)
    }
}
