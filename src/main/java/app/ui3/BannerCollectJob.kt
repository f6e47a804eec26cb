package app.ui3

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import app.remote.flow.TokenResultFlow

class BannerCollectJob(private val owner: ListViewModel) {
    suspend fun run() {
        // catch drops upstream errors, so collection ends quietly; each result replaces
        // resultsAdLoadId.
        TokenResultFlow.resultFlow(owner.requestId)
            .catch { }
            .collect { result ->
                owner.state.update {
                    it.copy(resultsAdLoadId = result)
                }
            }
    }
}
