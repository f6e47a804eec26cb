@file:JvmName("FeedUtilsKt")

package app.ui3

import app.adblock.db.BasketCustom
import kotlinx.coroutines.launch

/** The custom items in their stored order, the first of them marked as first. */
fun markFirstItems(items: List<BasketCustom>): ArrayList<BasketCustomUi> =
    items.mapIndexedTo(ArrayList()) { index, item -> BasketCustomUi(item, index == 0) }

/**
 * Shows (true) or hides (false) the user's card list of the companies section: launches
 * [EmitFlagJob], which sets CardsViewModel.enabledState (MainState.showMyNorsaRa).
 */
fun launchRefresh(show: Boolean) {
    app.di.FileUtils.appScope().launch { EmitFlagJob(show).run() }
}
