package app.ui3

import ad.analytics.StoreScreen
import app.ads2.AdLoadResult

/**
 * Each ad screen the companies ad slot's flow delivers puts the loaded copy of [card] in its place in
 * [viewModel]'s list (CardSelectionUpdater).
 */
internal class CompaniesLoadCallback(
    private val adLimit: AdLoadResult,
    private val card: ShopAdItem,
    private val viewModel: CardsViewModel,
) : suspend (StoreScreen) -> Unit {

    override suspend fun invoke(screen: StoreScreen) = screen.CardSelectionUpdater(adLimit, card, viewModel)
}
