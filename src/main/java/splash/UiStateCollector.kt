/*
 * Routes values from several flows into view-model state or side effects. The constructor's id is
 * read as a different type in each mode: the splash view model, a token string, a rubric, cities,
 * company or scan-list view model, a callback, or a producer scope. Each id cast is unchecked at
 * construction, so an id of the wrong type fails only when emit runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package splash

import ad.block.AdBlock
import ads2.AdConfigModel
import app.ads2.AdManager as AdDisplayRules
import app.util.CommonHelpers
import app.di.FileUtils
import section.Section
import app.messaging.MessageUtils
import app.ui3.CitiesState
import app.ui3.ListLoadViewModel as CitiesViewModel
import app.ui3.CityVmUi as CityUi
import app.ui3.CompanyViewModel as Company3ViewModel
import app.ui3.ProcessorTask
import app.ui3.RubricEditViewModel
import app.ui3.ScanListState
import app.ui3.ListViewModel as ScanListViewModel
import app.ui3.buildFeedItems
import app.basket2.BasketImportModel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.flow.update
import prefs.PrefKey as DividerFgContent

// One collector for several targets; mode selects what is done with each emitted value.
class UiStateCollector(
    private val id: Any,
    private val mode: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Modes 4 and 6 both run the callback and ignore the value; any mode outside 0..7 sends
        // the value to the producer channel, with NULL in place of null.
        when (mode) {
            0 -> (id as SplashScreenViewModel).onBasketImportLoaded(value as BasketImportModel)
            // Ignores the emitted value and saves id itself.
            1 -> DividerFgContent.lastSentFcmToServer.save(id as String)
            2 -> {
                val ads = value as List<AdConfigModel>
                for (ad in ads) {
                    // One ProcessorTask is launched per ad; an empty list launches none but still
                    // sets adConfig to empty and rebuilds the feed.
                    MessageUtils.launchInScope(FileUtils.appScope(), ProcessorTask(ad, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                }
                (id as RubricEditViewModel).state.update { current ->
                    current.copy(
                        adConfig = ads,
                        listItems = buildFeedItems(current.allBasketDiscountsDb, current.allBasketCustomsDb, current.raldaviaAdInfo, ads, emptyList())
                    )
                }
            }
            3 -> {
                // Builds a new CitiesState rather than copying the current one.
                val citiesUi = value as List<CityUi>
                (id as CitiesViewModel).state.update { CitiesState(citiesUi = citiesUi) }
            }
            4 -> (id as Function0<*>).invoke()
            5 -> {
                // Sections that mapScreenBlock maps to null are dropped; each call gets a fresh
                // empty map.
                val sectionItems = (value as List<Section>).mapNotNull {
                    CommonHelpers.mapScreenBlock(it, false, false,
                        LinkedHashMap<Any, Any>())
                }
                (id as Company3ViewModel).state.update { current -> current.copy(sectionItems = sectionItems) }
            }
            6 -> (id as Function0<*>).invoke()
            7 -> {
                val block = value as AdBlock
                (id as ScanListViewModel).state.update {
                    // The banner id also stays hidden while debug is active, and a null config
                    // always hides it; for example, a valid window with debug on still gives null.
                    val config = block.config
                    // The banner id is only shown while the ad is inside its time window
                    val bannerId = if (config != null &&
                        AdDisplayRules.isDateInRange(config.startTime, config.endTime) &&
                        !AdDisplayRules.isDebugActive
                    ) block.blockId else null
                    ScanListState(scansList = block.items, yaAdBannerId = bannerId)
                }
            }
            else -> (id as ProducerScope<Any?>).channel.send(value ?: NULL)
        }
    }
}
