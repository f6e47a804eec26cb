package app.ads

import ad.analytics.StoreScreen

/**
 * Carries the banner view with Double width and height plus the image and render callbacks.
 */
data class YandexAdBannerData(
    private val bannerView: Any?,
    val width: Double,
    val height: Double,
    private val loadImages: () -> Unit,
    private val onRenderStart: (Long, Boolean) -> Unit
) : StoreScreen {
    // StoreScreen is a Java interface: its getters are overridden as functions.
    override fun getView(): Any? = bannerView
    override fun getScreenState(): () -> Unit = loadImages
    override fun getLoader(): (Long, Boolean) -> Unit = onRenderStart
}
