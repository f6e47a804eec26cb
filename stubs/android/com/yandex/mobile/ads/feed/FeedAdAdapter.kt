// Stand-in for the Yandex Mobile Ads feed adapter (com.yandex.android:mobileads): a RecyclerView
// adapter over the feed's cards. The stand-in feed never loads a card, so the adapter is empty.
package com.yandex.mobile.ads.feed

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

class FeedAdAdapter(val feedAd: FeedAd) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var eventListener: FeedAdEventListener? = null

    fun setEventListener(listener: FeedAdEventListener?) {
        eventListener = listener
    }

    override fun getItemCount(): Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(FrameLayout(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
}
