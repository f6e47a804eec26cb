package compose.wrappers

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import app.ads2.AdSource
import app.ads2.AdType
import app.ui3.DiscountDetailState
import app.ui3.YaBannerItem2
import ui.AdNativeViews
import ui.YandexAdBanner

/**
 * An ad slot of the details screen: the first ad of s.ads from source. While its ad is not there,
 * the slot asks onLoad to load it by the item's id (the view model ignores an item already
 * loading). A native-format ad is drawn as a native view, any other as a banner. Without
 * fixedHeight the slot's height follows the ad as it arrives (animated); with it, it does not.
 */
@Composable
fun AdBanner(source: AdSource, s: DiscountDetailState, onLoad: (String) -> Unit, fixedHeight: Boolean) {
    val item = s.ads.filterIsInstance<YaBannerItem2>().firstOrNull { it.adSource == source } ?: return
    val data = item.data
    LaunchedEffect(item.id, data == null) {
        @Suppress("UNCHECKED_CAST")
        (BooleanGatedCallback(onLoad as (Any?) -> Any?, item, 0) as (Boolean) -> Unit)(data == null)
    }
    Box(if (fixedHeight) Modifier.fillMaxWidth() else Modifier.fillMaxWidth().animateContentSize()) {
        if (data != null) {
            if (item.adType == AdType.AdNative) AdNativeViews.NativeAd(data, Modifier)
            else YandexAdBanner(data, Modifier)
        }
    }
}
