package app.ui3

import app.adblock.db.SavePinnedFlagCoroutine
import app.messaging.MessageUtils

/** Flips the stored "only pinned companies" flag; the view model's state follows the preference. */
fun PinnedCompaniesViewModel.onClick() {
    val pinned = (pinnedFlow.value as PinnedState).pinned
    MessageUtils.launchInAppScope { SavePinnedFlagCoroutine(!pinned).run() }
}
