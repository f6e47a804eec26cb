package common

import app.discount.SearchTab
import raldavia.model.RaldaviaBannersInfo

/** The partner banners meant for [tab] (those whose screens name it), in server order. */
fun filterForTab(info: RaldaviaBannersInfo, tab: SearchTab): RaldaviaBannersInfo =
    info.copy(banners = info.banners.filter { tab in it.screens })
