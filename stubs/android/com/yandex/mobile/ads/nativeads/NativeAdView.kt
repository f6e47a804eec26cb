// Stand-in for the Yandex Mobile Ads native ad view (com.yandex.android:mobileads), which can't be
// had here: the plain frame the project's native ad layouts have at their root.
package com.yandex.mobile.ads.nativeads

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class NativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
