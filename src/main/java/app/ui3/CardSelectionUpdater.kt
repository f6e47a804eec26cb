package app.ui3

import ad.analytics.StoreScreen
import app.ads2.StoreSettings

suspend fun StoreScreen.CardSelectionUpdater(
    settings: StoreSettings,
    card: ShopAdItem,
    viewModel: CardsViewModel
) {

    // A null isSelected counts as not selected. The card keeps its companies and place.
    val updated = ShopAdItem(
        isLoaded = true,
        screen = this,
        isSelected = settings.isSelected == true,
        companies = card.companies,
        place = card.place
    )

    viewModel.replaceCard(card, updated)
}
