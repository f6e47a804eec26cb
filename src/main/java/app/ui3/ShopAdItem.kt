package app.ui3

import ad.analytics.StoreScreen
import app.ads2.AdSource
import app.ads2.AdType
import app.di.FileUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex

/**
 * An ad slot in the cards tab list. It starts empty (isLoaded false, no storeScreen); when it
 * comes into view CardsViewModel.updateCardAt loads it and replaceCard puts the loaded copy in its
 * place. isVisible false hides a slot without moving the items after it.
 */
data class ShopAdItem(
    val isLoaded: Boolean,
    val storeScreen: StoreScreen?,
    val isVisible: Boolean?,
    val adSource: AdSource,
    val adType: AdType,
) : ListItem() {
    /**
     * mutex and scope are not part of equals, hashCode or toString.
     */
    val mutex = Mutex()
    // Set once the slot's load has started (CompaniesLoadAction); never reset.
    var started = false
    val scope: CoroutineScope = FileUtils.newScope()
}
