/*
 * Shows a loaded native ad inside Compose by hosting its Android view. Nothing is drawn when there
 * is no ad or it yields no view.
 */
package ui

import ad.analytics.StoreScreen
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.yandex.mobile.ads.nativeads.NativeAdView

object AdNativeViews {

    @JvmStatic
    @Composable
    fun NativeAd(
        loadedAd: StoreScreen?,
        modifier: Modifier,
    ) {
        // A non-null view that is not a NativeAdView makes this cast throw.
        val nativeAdView = loadedAd?.getView() as NativeAdView?
        if (loadedAd != null && nativeAdView != null) {
            // Runs on every composition that shows the ad, not only the first.
            loadedAd.screenState.invoke()
            // AndroidView calls its factory once per key, so a different ad object gets a fresh
            // host view.
            key(loadedAd.hashCode()) {
                AndroidView(
                    modifier = modifier
                        .padding(top = 20.dp, bottom = 4.dp)
                        .fillMaxWidth(),
                    factory = { nativeAdView },
                )
            }
        }
    }
}
