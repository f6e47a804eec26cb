/*
 * Streams city lists from TokenMappedFlow into the ListLoadViewModel state. Each emission replaces
 * the whole state with a fresh CitiesState, and an upstream failure is logged as a getCities
 * error, which ends collection.
 */
package app.ui3

import app.messaging.MessageUtils
import app.remote.flow.MetaServiceHolder
import app.remote.flow.TokenMappedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update

internal class PageObserver(
    private val repo: ListLoadViewModel
) {
    suspend fun observe() {
        // Initialises the service holder.
        MetaServiceHolder.instance
        flow<Any> { TokenMappedFlow().collect(this) }
            .catch { MessageUtils.logMessage("getCities error: " + it.message) }
            .collect { cities -> repo.state.update { CitiesState(citiesUi = cities as List<*>) } }
    }
}
