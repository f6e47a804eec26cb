package app.ads

import ad.analytics.StoreScreen

/**
 * Carries the banner view with Double width and height plus the image and render callbacks.
 */
data class YandexAdBannerData(
    override val view: Any?,
    val width: Double,
    val height: Double,
    override val loadImages: () -> Unit,
    override val onRenderStart: (Long, Boolean) -> Unit
) : StoreScreen
