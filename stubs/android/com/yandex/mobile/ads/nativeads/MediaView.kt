// Stand-in for the Yandex Mobile Ads native media view (com.yandex.android:mobileads): a plain
// frame the native ad layouts place where the ad's media goes.
package com.yandex.mobile.ads.nativeads

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class MediaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
