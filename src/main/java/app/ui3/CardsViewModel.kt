/*
 * Holds the main cards screen state and keeps it in step with app-wide flows. The initial state is
 * read from the current values of those flows. onStart then combines the flows so that each
 * emission copies fresh fields into the state, while a second combination through TransformFlow
 * builds the list items. Cards read from the cache go through loadCards, and single-card swaps
 * after an ad loads go through replaceCard, which holds a mutex so concurrent swaps do not lose
 * each other's list.
 */
package app.ui3

import prefs.PrefKey.cardsCache
import app.basket.SqlMappers
import ads2.AdConfigModel
import app.ads2.AdManager
import app.ads2.AdType
import app.core.createDataFlow
import app.core.getDatabase
import app.discount.AuthData
import app.discount.CompanyUi2
import app.discount.DefaultFlows
import app.discount.NotifEnabled
import app.messaging.MessageUtils.launchInScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.cards.CardsCacheParser
import app.cards.model.CardEntry
import app.http.bodysave.ResponseStage
import app.sync.TransformFlow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject

class CardsViewModel : BaseViewModel<MainState>() {

    /**
     * Serialises replaceCard callers only; other writers update state without it.
     */
    private val mutex = Mutex()

    /**
     * Seeded from the flows' current values so the screen has data before the collectors in
     * onStart emit; notifEnabled stays null unless both default flows already hold values.
     */
    override val state: MutableStateFlow<MainState> =
        MutableStateFlow(
            MainState(
                authData = AuthData.authFlow.value,
                companiesUi = CompanyUi2
                    .companies
                    .value
                    .orEmpty(),
                companyViews = emptyList<Any>(),
                null,
                notifEnabled = DefaultFlows
                    .emptyFlowOne
                    .value
                    ?.let { one ->
                        DefaultFlows
                            .emptyFlowTwo
                            .value
                            ?.let { two ->
                                NotifEnabled(one, two)
                            }
                    },
                isIosTrackingEnabled = NullableFlagState
                    .value,
                false,
                null,
                null,
                false,
                listItems = emptyList<Any>()
            )
        )

    override fun onStart() {
        val start = newJob()

        // Registers the ad limit of every configured Feed-type ad before the flows start; nothing
        // happens while feedItems is null.
        feedItems
            ?.filter { it.type == AdType.Feed }
            ?.forEach {
                AdManager
                    .saveAdLimit(it)
            }

        // Database rows of company views turned into a flow through the mapper; it feeds both
        // combinations below.
        val cards = createDataFlow(getDatabase().companyViews.queryAll(), SqlMappers(27))

        val cache = cardsCache.observe()

        // Emits only once both default flows hold non-null values, so a half-set pair never clears
        // notifEnabled.
        val notifications = combine(
            DefaultFlows.emptyFlowOne,
            DefaultFlows.emptyFlowTwo
        ) { one, two ->
            one?.let { two?.let { NotifEnabled(one, two) } }
        }.filterNotNull()

        // With seven flows, combine hands over an array, so the casts below depend on this exact
        // order. Value 2 only triggers a rebuild.
        combine(
            AuthData.authFlow,
            CompanyUi2.companies,
            cards,
            cache,
            notifications,
            NullableFlagState,
            enabledState
        ) { values ->
            @Suppress("UNCHECKED_CAST")
            val companies = (values[1] as List<CompanyUi2>?).orEmpty()

            // Copies only these fields, so list items and card data set elsewhere survive each
            // emission.
            state.update {
                it.copy(
                    authData = values[0] as AuthData?,
                    companiesUi = companies,
                    cardsCache = values[3] as String?,
                    notifEnabled = values[4] as NotifEnabled?,
                    isIosTrackingEnabled = values[5] as Boolean?,
                    showMyNorsaRa = values[6] as Boolean,
                )
            }
        }.launchIn(
            scope = start
        )

        // The list itself (listItems): the companies section's list builder (ResponseStage kind 4)
        // combines the same flows, with the ad-disable time left before the "my cards" flag.
        TransformFlow(
            3,
            arrayOf(
                AuthData.authFlow,
                CompanyUi2.companies,
                cards,
                cache,
                notifications,
                NullableFlagState,
                SettingsViewModel.pricesFlow,
                enabledState
            ),
            ResponseStage(4, this)
        ).launchIn(start)

        // A section started before any company list is kept loads it (companies2/getCompanies),
        // as its pull to refresh does (CollectFlowJob).
        if (CompanyUi2.companies.value == null) {
            launchInScope(start) { CollectFlowJob(this@CardsViewModel).run() }
        }
    }

    /**
     * The cards of the cards cache keyed [cardsKey] (its version) become the "my cards" list of
     * [MainState.data]; a cache of another version (changed meanwhile) leaves the state for the
     * next build of the list.
     */
    suspend fun loadCards(cardsKey: String?) {
        // With no stored cache the state is left unchanged.
        val json = cardsCache.read() ?: return
        val cache = CardsCacheParser.parse(Json.parseToJsonElement(json).jsonObject)
        // Example: a cache parsed with key "a" is dropped when loadCards("b") runs, and a null key
        // only matches a cache whose key is also null.
        if (cache.cardsKey != cardsKey) return
        val cards = cache.entries.filterIsInstance<CardEntry>().map { it.card }
        // Replaces the card list but keeps addCardData from the previous data, if there is any.
        state.update { it.copy(data = CardsInfo(cards, it.data?.addCardData)) }
    }

    /**
     * Starts loading the card at this position only if it is a ShopAdItem that is not yet loaded;
     * an out-of-range position or any other item does nothing. The load runs in the card's own
     * scope.
     */
    fun updateCardAt(position: Int) {
        state
            .value
            .listItems
            .getOrNull(position)
            ?.let { it as? ShopAdItem }
            ?.let { if (!it.isLoaded) it else null }
            ?.let { card ->
                launchInScope(card.scope) { CompaniesLoadAction(card, this@CardsViewModel)() }
            }
    }

    suspend fun replaceCard(
        card: ShopAdItem,
        updated: ShopAdItem
    ) {
        mutex.withLock {
            val currentList = state.value.listItems

            // indexOf compares by equality, so the old item must still equal a list entry; if the
            // list was rebuilt without it, index is -1 and the replacement is dropped.
            val index = currentList.indexOf(card)

            if (index >= 0) {
                // A copy is edited so the previous list held by state stays unchanged.
                val newList = currentList.toMutableList()
                newList[index] = updated

                state.update { it.copy(listItems = newList) }
            }
        }
    }

    companion object {
        var feedItems: ArrayList<AdConfigModel>? = null

        /**
         * Feeds isIosTrackingEnabled, where null is kept as an unset value.
         */
        val NullableFlagState = MutableStateFlow<Boolean?>(null)

        /**
         * Feeds showMyNorsaRa through the seventh combined value.
         */
        val enabledState = MutableStateFlow(false)

        val refreshEvents = MutableSharedFlow<Unit>()
    }
}
