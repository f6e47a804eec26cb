package rewarded

import app.adblock.db.AdDisableDb
import app.adblock.db.LoadAdDisablesCoroutine
import app.ui3.AdDisableEvents
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Before a rewarded ad loads: the stored ad disables are read on the IO dispatcher and sent to
 * [AdDisableEvents], so the reward state (time left) is known. The arguments of the decompiled
 * callers' shape (a capture and the continuation) are always null.
 */
class RewardedAdTask(
    @Suppress("UNUSED_PARAMETER") captured: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val disables = withContext(Dispatchers.IO) {
            LoadAdDisablesCoroutine(2, null).invoke(this, null) as List<AdDisableDb>
        }
        AdDisableEvents.channel.send(disables)
    }
}
