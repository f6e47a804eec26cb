package app.ui3

import app.adblock.db.AdDisableDb
import kotlinx.coroutines.channels.Channel

/**
 * The ad-free periods after a rewarded ad was watched (all rows, the newest included). Conflated,
 * so sending never waits for a reader and a reader gets the latest list.
 */
object AdDisableEvents {
    val channel = Channel<List<AdDisableDb>>(Channel.CONFLATED)
}
