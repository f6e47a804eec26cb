package app.report

/**
 * A colour as 0..255 channels; alpha defaults to opaque.
 */
data class RgbaColor @JvmOverloads constructor(
    @JvmField val red: Int,
    @JvmField val green: Int,
    @JvmField val blue: Int,
    @JvmField val alpha: Int = 255,
) {
    companion object {
        // The base colours the palette builds from; the same in both modes. PRIMARY is the
        // palette's background and SECONDARY its surface. QUATERNARY is the light theme's input
        // background (ThemeColors takes it when its light flag is set).
        @JvmField val PRIMARY = RgbaColor(255, 255, 255)
        @JvmField val SECONDARY = RgbaColor(245, 245, 245)
        @JvmField val TERTIARY = RgbaColor(238, 238, 238)
        @JvmField val QUATERNARY = RgbaColor(232, 232, 232)
        @JvmField val PLACEHOLDER = RgbaColor(230, 230, 230)
        @JvmField val DISABLED = RgbaColor(153, 153, 153)
    }
}
