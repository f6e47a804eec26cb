package app.ui3

import app.cities.CityModel
import app.discount.ErrorLoggingContinuation
import app.remote.flow.MetaServiceHolder
import app.remote.flow.TokenIdUnitFlow
import app.screens.ActivityAction
import splash.UiStateCollector

/**
 * Loads data keyed only by the city's id; other CityModel fields are not read here.
 */
internal class ItemsObserver(
    private val config: CityModel,
    private val sink: ActivityAction
) {
    suspend fun observe() {
        fetch()
    }

    private suspend fun fetch() {
        // Initialises the service holder.
        MetaServiceHolder.instance
        // fetch() suspends until the flow completes, passing each value to sink.
        zi.w(aj.v(TokenIdUnitFlow(config.id, null)), ErrorLoggingContinuation(3, 10, null))
            .collect(UiStateCollector(sink, 4))
    }
}
