package com.dormedor.skorolek.controllers

import android.view.View
import com.my.target.ads.MyTargetView
import com.dormedor.skorolek.models.CompanyModel.Catalogs.CatalogItem

/**
 * Chooses the ad view stored on each catalog. myTarget wins over yandex, and a native yandex block
 * wins over the 320x50 banner.
 */
internal class CatalogAdChecker(private val getViewWithMyTargetAd: (slotId: Int) -> MyTargetView,
                                private val getViewWithYaAd: (adBlockId: String) -> View,
                                private val getViewWithYaAd_320x50: (adBlockId: String) -> View) : (CatalogItem) -> Unit {

    // Проверка каталога на наличие созданной ранее рекламы
    override fun invoke(catalog: CatalogItem) {

        // Реклама myTarget имеет приоритет над рекламой yandex и пересоздаётся каждый раз
        if (catalog.myTargetAd_320x50 != null) {
            // A new myTarget view is created on every call, replacing any earlier one.
            catalog.adView = getViewWithMyTargetAd(catalog.myTargetAd_320x50!!)
        }
        // Реклама yandex создаётся только один раз
        else if (catalog.adView == null) {
            if (catalog.yaAdBlockId != null) {
                catalog.adView = getViewWithYaAd(catalog.yaAdBlockId!!)
            }
            else if (catalog.yaAd_320x50 != null) {
                catalog.adView = getViewWithYaAd_320x50(catalog.yaAd_320x50!!)
            }
        }
    }

}
