/*
 * Forwards the placement to the view model's bridge through a suspending send.
 */
package app.ui3

import ads2.AdPlacement

suspend fun loadDiscounts(viewModel: BridgeViewModel, placement: AdPlacement) {
    viewModel.bridge.send(placement)
}
