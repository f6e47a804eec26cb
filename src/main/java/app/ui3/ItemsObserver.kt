/*
 * Listens to TokenIdUnitFlow for the city's id and calls sink once per emitted value, ignoring the
 * value itself. A failure in the flow is logged as an upCity error and ends collection without
 * rethrowing.
 */
package app.ui3

import app.cities.CityModel
import app.messaging.MessageUtils
import app.remote.flow.MetaServiceHolder
import app.remote.flow.TokenIdUnitFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class ItemsObserver(
    private val config: CityModel,
    private val sink: () -> Any?
) {
    suspend fun observe() {
        fetch()
    }

    private suspend fun fetch() {
        // Initialises the service holder.
        MetaServiceHolder.instance
        flow<Any> { TokenIdUnitFlow(config.id).collect(this) }
            .catch { MessageUtils.logMessage("upCity error: " + it.message) }
            .collect { sink() }
    }
}
