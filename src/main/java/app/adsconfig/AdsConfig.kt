package app.adsconfig

import app.model.Screen
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The ads config per screen the companies section reads when it builds its list, and the ads mode
 * (1: an ad slot is replaced by a loaded native ad of the screen's unit). Nothing sets them yet.
 */
object AdsConfig {
    val state = MutableStateFlow<Map<Screen, ScreenAdsConfig>?>(null)

    var mode = 0
}

/** The ads config of one screen: its native ad unit. */
class ScreenAdsConfig(val unitId: String)
