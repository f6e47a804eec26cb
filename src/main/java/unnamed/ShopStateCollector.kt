/*
 * Applies values from a flow to the MainState of a CardsViewModel, with kind choosing the change:
 * hide shop ad items, load the companies for adding a card, or publish a new company list and
 * clear the reload flag. Every change is a compare-and-set loop that rereads state.value, builds a
 * copy and retries until no other writer changed the state in between. The new company list goes
 * to CompanyUi2.companies before the reloading flag is cleared.
 */
package unnamed

import addcard.AddCardCompanyManualInfo
import discount.ApiResponse
import norsara.StatePair
import app.company.AddCompaniesResponse
import app.discount.CompanyUi2
import app.discount.InstantParser
import kotlinx.coroutines.flow.FlowCollector
import app.report.AddCardData
import app.ui3.CardsInfo
import app.ui3.CardsViewModel
import app.ui3.ListItem
import app.ui3.MainState
import app.ui3.ShopAdItem

/**
 * Updates the state of [viewModel]: kind 0 hides the shop ads, kind 1 takes the companies
 * for adding a card, any other kind publishes a new list of items.
 */
class ShopStateCollector(
    private val viewModel: CardsViewModel,
    private val kind: Int,
) : FlowCollector<Any?> {
    /**
     * Each kind casts value to its own type, so a value of the wrong type throws
     * ClassCastException before the state changes.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                value as Unit
                // The items are mapped in the loop, from the state each pass reads, so a retry never writes the
                // same items into whatever state is current then.
                val mapItems = { state: MainState ->
                    state.listItems.map { item ->
                        when (item) {
                            is ShopAdItem -> {
                                // Only ShopAdItem entries change; other items keep their identity
                                // and the list keeps its order.
                                item.copy(isVisible = false)
                            }

                            else -> {
                                item
                            }
                        }
                    }
                }
                while (true) {
                    val currentState = viewModel.state.value as MainState
                    val newState = currentState.copy(listItems = mapItems(currentState))
                    // compareAndSet fails if another writer replaced the state since the read, and
                    // the loop then rebuilds from the newer state.
                    if (viewModel.state.compareAndSet(currentState, newState)) {
                        break
                    }
                }
            }

            1 -> {
                val resp = (value as ApiResponse<*>).data as AddCompaniesResponse
                while (true) {
                    val currentState = viewModel.state.value as MainState
                    val newCompaniesAddCard =
                        resp.companies.mapNotNull {
                            // Only entries of type "company" become pairs; the rest map to null
                            // and mapNotNull drops them, keeping response order.
                            if (it.type == "company") {
                                val company = it.company
                                StatePair(
                                    InstantParser(
                                        company.name,
                                        company.logoUrl,
                                        0,
                                    ),
                                        it.addData.run {
                                            AddCardData(
                                                manualSupported = this.api,
                                                infoText = this.infoText,
                                                canSendImage = this.isSendPhoto,
                                                manual = this.manual?.run { AddCardCompanyManualInfo(this.description) },
                                                exCameraZxingTypes = this.exCameraZxingTypes,
                                            )
                                        },
                                )
                            } else {
                                null
                            }
                        }
                    // The entry that is not a company ("other store") carries the add config of an own card
                    // (MainState.data.addCardData, read by the "other store" dialog).
                    val custom = resp.companies.firstOrNull { it.type != "company" }?.addData?.run {
                        // custom is null when no such entry exists or it has no addData.
                        AddCardData(api, infoText, isSendPhoto, manual?.run { AddCardCompanyManualInfo(description) }, exCameraZxingTypes)
                    }
                    // Keeps the bonus cards of the current data, null when data is null, and
                    // replaces only the add card config.
                    val newState = currentState.copy(companiesAddCard = newCompaniesAddCard, data = CardsInfo(currentState.data?.bonusCards, custom))
                    if (viewModel.state.compareAndSet(currentState, newState)) {
                        break
                    }
                }
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                refreshItems(value as List<CompanyUi2>)
            }
        }
    }

    suspend fun refreshItems(newItems: List<CompanyUi2>) {
        // Emitted first, so the list is published before isCompaniesReloading turns false.
        CompanyUi2.companies.emit(newItems)
        while (true) {
            val value = viewModel.state.value as MainState
            val copy = value.copy(isCompaniesReloading = false)
            // Returns once the flag is written; a failed compareAndSet rereads the state and tries
            // again.
            if (viewModel.state.compareAndSet(value, copy)) {
                return
            }
        }
    }
}
