package app.ui3

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import app.remote.flow.TokenResultFlow
import ad.block.AdBlock
import kotlinx.coroutines.flow.flow

class BannerCollectJob(private val owner: ListViewModel) {
    suspend fun run() {
        // catch drops upstream errors, so collection ends quietly; each result replaces
        // yaAdBannerId with the block id.
        flow<Any?> { TokenResultFlow(owner.mode).collect(this) }
            .catch { }
            .collect { result ->
                owner.state.update {
                    it.copy(yaAdBannerId = (result as AdBlock).blockId)
                }
            }
    }
}
