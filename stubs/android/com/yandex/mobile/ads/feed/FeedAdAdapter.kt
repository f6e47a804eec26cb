// Stand-in for the Yandex Mobile Ads feed adapter (com.yandex.android:mobileads): a RecyclerView
// adapter over the feed's loaded cards. Each stand-in card is a plain text naming the ad unit.
package com.yandex.mobile.ads.feed

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class FeedAdAdapter(val feedAd: FeedAd) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var eventListener: FeedAdEventListener? = null

    fun setEventListener(listener: FeedAdEventListener?) {
        eventListener = listener
    }

    override fun getItemCount(): Int = feedAd.cardCount

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = "Ad: ${feedAd.requestConfiguration.adUnitId}"
    }
}
