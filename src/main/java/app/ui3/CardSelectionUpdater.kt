/*
 * Marks a card as loaded by building a replacement ShopAdItem, visible when the ad settings report
 * loaded, and swapping it into the view model's list.
 */
package app.ui3

import ad.analytics.StoreScreen
import app.ads2.AdLoadResult as StoreSettings

suspend fun StoreScreen.CardSelectionUpdater(
    settings: StoreSettings,
    card: ShopAdItem,
    viewModel: CardsViewModel
) {

    val updated = ShopAdItem(
        isLoaded = true,
        storeScreen = this,
        isVisible = settings.loaded,
        adSource = card.adSource,
        adType = card.adType
    )

    viewModel.replaceCard(card, updated)
}
