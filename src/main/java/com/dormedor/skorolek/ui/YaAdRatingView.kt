/*
 * A rating bar styled through the ratingBarStyle theme attribute that also implements ve2 from the
 * Yandex Mobile Ads library.
 */
package com.dormedor.skorolek.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.R
import androidx.appcompat.widget.AppCompatRatingBar
import com.yandex.mobile.ads.impl.ve2

class YaAdRatingView(
    context: Context,
    attrs: AttributeSet?,
) : AppCompatRatingBar(context, attrs, R.attr.ratingBarStyle), ve2
