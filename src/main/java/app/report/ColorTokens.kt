package app.report

import pairs.ResultCallback

/**
 * The palette tokens that differ between the light and the dark theme, each given (light theme,
 * dark theme). ThemeColors takes the background and the surface from base colours that are the same
 * in both modes (RgbaColor.PRIMARY, SECONDARY: light), under the default light Material theme; so
 * the dark theme's members are darker shades that still read on those light backgrounds.
 */
object ColorTokens {
    @JvmField val PRIMARY_TEXT = ResultCallback(RgbaColor(0, 0, 0), RgbaColor(33, 33, 33))
    @JvmField val SECONDARY_TEXT = ResultCallback(RgbaColor(102, 102, 102), RgbaColor(117, 117, 117))
    @JvmField val ACCENT = ResultCallback(RgbaColor(33, 150, 243), RgbaColor(25, 118, 210))
    @JvmField val ACCENT_MUTED = ResultCallback(RgbaColor(187, 222, 251), RgbaColor(227, 242, 253))
    @JvmField val HIGHLIGHT = ResultCallback(RgbaColor(255, 253, 231), RgbaColor(255, 249, 196))
    @JvmField val OUTLINE = ResultCallback(RgbaColor(230, 230, 230), RgbaColor(224, 224, 224))
    @JvmField val BORDER = ResultCallback(RgbaColor(238, 238, 238), RgbaColor(224, 224, 224))
    @JvmField val ERROR = ResultCallback(RgbaColor(183, 28, 28), RgbaColor(198, 40, 40))
    @JvmField val SUCCESS = ResultCallback(RgbaColor(56, 142, 60), RgbaColor(46, 125, 50))
    @JvmField val WARNING = ResultCallback(RgbaColor(255, 152, 0), RgbaColor(239, 108, 0))
}
