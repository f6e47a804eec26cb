/*
 * Reports the native ad's close, open and leave-application events through zUtils.reportYa, each
 * tagged with the owner adapter's log tag.
 */
package com.dormedor.skorolek.controllers

import com.yandex.mobile.ads.nativeads.NativeAdEventListener
import com.dormedor.skorolek.zUtils

class YaNativeAdListener(
    private val owner: UpUIListCallback
) : NativeAdEventListener {

    override fun onAdClosed() {
        zUtils.reportYa(owner.adapter.LOG_TAG + " ya-ad onAdClosed")
    }

    override fun onAdLeftApplication() {
        zUtils.reportYa(owner.adapter.LOG_TAG + " ya-ad onAdLeftApplication")
    }

    override fun onAdOpened() {
        zUtils.reportYa(owner.adapter.LOG_TAG + " ya-ad onAdOpened")
    }

}
