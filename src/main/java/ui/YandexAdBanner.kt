package ui

import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import ad.analytics.StoreScreen

@Composable
fun YandexAdBanner(
    ad: StoreScreen?,
    modifier: Modifier,
) {
    // показываем баннер, только если реклама отдала android-вью
    val adView = ad?.view as? View ?: return

    // при смене рекламы пересоздаём AndroidView
    key(ad.hashCode()) {
        // The factory runs once per key, so a new ad with an equal hashCode keeps the view that is
        // already attached.
        AndroidView(
            modifier = modifier
                .padding(top = 20.dp, bottom = 4.dp)
                .fillMaxWidth(),
            factory = { _ ->
                // вью не может иметь двух родителей, поэтому отсоединяем её от прежнего
                if (adView.parent != null) {
                    (adView.parent as ViewGroup).removeView(adView)
                }
                adView
            },
        )
    }
}
