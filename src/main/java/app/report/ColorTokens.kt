package app.report

import pairs.ResultCallback

/**
 * The palette tokens that differ between the light and the dark theme.
 */
object ColorTokens {
    @JvmField val PRIMARY_TEXT = ResultCallback(RgbaColor(0, 0, 0), RgbaColor(255, 255, 255))
    @JvmField val SECONDARY_TEXT = ResultCallback(RgbaColor(102, 102, 102), RgbaColor(153, 153, 153))
    @JvmField val ACCENT = ResultCallback(RgbaColor(33, 150, 243), RgbaColor(100, 181, 246))
    @JvmField val ACCENT_MUTED = ResultCallback(RgbaColor(187, 222, 251), RgbaColor(13, 71, 161))
    @JvmField val HIGHLIGHT = ResultCallback(RgbaColor(255, 253, 231), RgbaColor(66, 62, 30))
    @JvmField val OUTLINE = ResultCallback(RgbaColor(230, 230, 230), RgbaColor(61, 61, 65))
    @JvmField val BORDER = ResultCallback(RgbaColor(238, 238, 238), RgbaColor(58, 58, 60))
    @JvmField val ERROR = ResultCallback(RgbaColor(183, 28, 28), RgbaColor(229, 115, 115))
    @JvmField val SUCCESS = ResultCallback(RgbaColor(56, 142, 60), RgbaColor(129, 199, 132))
    @JvmField val WARNING = ResultCallback(RgbaColor(255, 152, 0), RgbaColor(255, 183, 77))
}
