package app.http.bodysave

import app.ads2.AdManager
import ads2.AdPlacement
import ads2.AdConfigModel
import app.ads2.AdType
import app.adsconfig.AdsConfig
import app.cards.CardsCacheParser
import app.cards.model.CardEntry
import app.cards.model.DayStamp
import app.cards.model.addedDay
import app.client.CardsCache
/* Ktor internals of the library-only kinds (not built):
import app.client.ResponseBodyContext
import app.event.ResponseInterceptor
import app.client.Sender
*/
import app.companies.AccountNoticeItem
import app.ui3.AddCardSection
import app.ui3.CardItem
import app.ui3.CardsInfo
import app.companies.ChunkCell
import app.companies.CompaniesSectionVm
import app.companies.CompanyChunker
import app.ui3.EmptySection
import app.companies.HeaderInfoItem
import app.ui3.ItemsByKey as KeyedItems
import app.ui3.ListItem
import app.companies.NativeAdItem
import app.companies.PromoItem
import app.companies.PushPromptItem
import app.companies.SectionTitle
import app.ui3.ShopAdItem
import app.companies.SingleRowItem
import app.ui3.SortComparator
import app.companies.StateCombiner
import app.companies.TopBarItem
import app.di.FileUtils as AppScope
/* Ktor internals of the library-only kinds (not built):
import app.http.content.NullBody
import app.http.features.RedirectSupport
import app.http.bodysave.RequestBodyTransformer
import app.http.pipeline.PipelineContext
import app.http.request.RequestData
import app.http.HttpResponse
import app.http.HttpResponseContainer
*/
import app.messaging.MessageUtils
import app.model.Account
import app.model.Company
import app.model.Profile
import app.model.Screen
import app.util.AppUtils
/* Ktor internals of the library-only kinds (not built):
import http.HttpClientCall
import io.ktor.utils.io.k0_2
import io.ktor.utils.io.t
*/
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject

/**
 * Pipeline interceptor and flow-transform steps; [caseIndex] selects the one that runs.
 */
@Suppress("UNCHECKED_CAST")
class ResponseStage(
    private val caseIndex: Int,
    private val receiver: Any? = null
) : suspend (Any?, Any?) -> Any? {

    /*
     * Library-only kinds, not built: kinds 0-3 and 5 are steps of the Ktor client's own pipeline
     * (receive pipeline, response validation, SaveBody, HttpRedirect, transformResponseBody), copied
     * into the first commit under other names. The app uses the real Ktor client, which runs them
     * itself; nothing in the app creates these kinds, and their types (obfuscated Ktor classes,
     * the protected HttpClientCall.response setter) do not compile against the real library.
    /**
     * Runs the client's receive pipeline on the call's response and forwards the call carrying the
     * resulting response.
     */
    private suspend fun stageHttpClientCall(context: PipelineContext<Any, Any>, payload: Any?) {
        if (payload !is HttpClientCall) {
            throw IllegalStateException("Error: HttpClientCall expected, but found " + payload + "(" + payload!!::class + ").")
        }
        val receivePipeline = (receiver as HttpClientInstance).receivePipeline
        val response = receivePipeline.execute(Unit, payload.response) as HttpResponse
        payload.response = response
        context.proceedWith(payload)
    }

    private suspend fun stageHttpResponse(context: PipelineContext<Any, Any>, payload: HttpResponse) {
        val block = receiver as suspend (HttpResponse) -> HttpResponse?
        val response = block(payload) ?: return
        context.proceedWith(response)
    }

    private suspend fun stageSaveBody(context: PipelineContext<Any, Any>, response: HttpResponse) {
        val call = response.call
        val attributes = call.attributes
        // A call marked with skipSaveBodyKey returns without proceedWith, so its response goes on
        // unsaved and without bodySavedKey.
        if (attributes.map.containsKey(RequestBodyTransformer.skipSaveBodyKey)) {
            val logger = RequestBodyTransformer.logger()
            if (logger.isEnabled()) {
                logger.log("Skipping body saving for " + call.request.url)
            }
            return
        }
        val savedResponse: HttpResponse
        try {
            val logger = RequestBodyTransformer.logger()
            if (logger.isEnabled()) {
                logger.log("Saving body for " + call.request.url)
            }
            savedResponse = MessageUtils.saveCall(call).response
        } catch (cause: Throwable) {
            // The original body is released whether or not saving worked
            runCatching { k0_2.a(response.content) }.exceptionOrNull()?.let { RequestBodyTransformer.logger().error(it) }
            throw cause
        }
        // The original content is released on both paths. A failure while releasing is only
        // logged, so it never hides the outcome of the save.
        runCatching { k0_2.a(response.content) }.exceptionOrNull()?.let { RequestBodyTransformer.logger().error(it) }
        // The marker is set only after saveCall succeeded. A failed save rethrows before reaching
        // here.
        attributes.put(RequestBodyTransformer.bodySavedKey, Unit)
        context.proceedWith(savedResponse)
    }

    private suspend fun stageResponseInterceptor(sender: Sender, request: RequestData): Any? {
        val call = sender.delegate.execute(request) as HttpClientCall
        // Only methods in allowedMethods go through redirect handling. Any other call is returned
        // as it came.
        if (!RedirectSupport.allowedMethods.contains(call.request.method)) return call
        val client = (receiver as ResponseInterceptor).client
        return RedirectSupport.handleCall(sender, request, call, client)
    }
    */

    /**
     * values arrive in a fixed order: profile, companies, extras, cards cache JSON, account, push
     * flag, filter id and loading. Only loading is cast as non-null.
     * (CardsViewModel hands them as: AuthData, the companies, the company views, the cards cache,
     * the notification flags, the tracking flag, the ad-disable time left, the "my cards" flag.)
     */
    private suspend fun stageCardsFlow(collector: FlowCollector<Any?>, values: Array<*>) {
        val viewModel = receiver as CompaniesSectionVm
        val state = viewModel.state
        val profile = values[0] as Profile?
        val companies = values[1] as List<Company>?
        val companyExtras = values[2] as List<Any?>?
        val cardsCache = values[3] as String?
        val account = values[4] as Account?
        val pushEnabled = values[5] as Boolean?
        val filterId = values[6] as Int?
        val loading = values[7] as Boolean
        val companyList = companies ?: emptyList()
        val cache: CardsCache? = if (cardsCache != null) {
            try {
                CardsCacheParser.parse(Json.decodeFromString(JsonElement.serializer(), cardsCache).jsonObject)
            } catch (e: Throwable) {
                // Unparsable cache JSON is reported and treated as no cache, so the list is still
                // built.
                MessageUtils.logMessage("CompaniesSectionVm.kt invalid cardsCache:" + cardsCache)
                null
            }
        } else {
            null
        }
        // Cards are fetched in AppScope, not in the collector, and only while the state has no
        // cardsInfo yet.
        if (cache != null && state.value.data == null) {
            val cardsKey = cache.cardsKey
            AppScope.appScope().launch { viewModel.loadCards(cardsKey) }
        }
        state.update { current ->
            val banners = CompaniesSectionVm.feedItems
            // Header blocks and ads are only shown without an active filter
            val showHeader = filterId == null
            val items = ArrayList<ListItem>()
            val config = AdsConfig.state.value
            val adsConfig = if (config != null) AppUtils.configForScreen(config, Screen.Companies) else null
            val info = profile?.companiesCustomBannerUi
            if (info != null && showHeader) {
                items.add(HeaderInfoItem(info))
            }
            val promo = profile?.companiesCustomSliderUi
            if (promo != null && showHeader) {
                items.add(PromoItem(promo))
            }
            items.add(TopBarItem())
            // Only companies with at least one card are listed here. The title and notice appear
            // only when this section is non-empty.
            val myCompanies = CompanyChunker.chunk(
                "my_companies_chunk",
                // "Мои магазины" are the pinned shops, the last pinned first.
                companyList.filter { it.pinned }.sortedWith(SortComparator(8)),
                companyExtras
            )
            if (myCompanies.isNotEmpty()) {
                items.add(SectionTitle("my_companies",
                    "\u041c\u043e\u0438 \u043c\u0430\u0433\u0430\u0437\u0438\u043d\u044b"))
                // An unverified account notice takes precedence over the push prompt, so at most
                // one of them is shown.
                // (The notice is the notification request row; the prompt is the tracking row.)
                if (account != null && !account.isEnabled) {
                    items.add(AccountNoticeItem())
                } else if (pushEnabled == true) {
                    items.add(PushPromptItem())
                }
                items.addAll(myCompanies)
            }
            // The cards title and the add-card row are always present, even when there is no
            // cache.
            items.add(SectionTitle("all_cards",
                "\u0411\u043e\u043d\u0443\u0441\u043d\u044b\u0435 \u043a\u0430\u0440\u0442\u044b"))
            if (cache != null) {
                val cardRows = ArrayList<ListItem>()
                val cards = cache.entries.filterIsInstance<CardEntry>().map { CardItem(it.card) }
                // Cards are laid out two per row. For example, 5 cards give rows cards_chunk_0 to
                // cards_chunk_2, and the last row holds one card plus an EmptySection.
                cards.chunked(2).forEachIndexed { index, chunk ->
                    val key = "cards_chunk_$index"
                    var cells: List<ChunkCell> = chunk
                    if (cells.size != 2) {
                        // An odd last row is padded with an empty cell
                        val padded = cells.toMutableList()
                        padded.add(EmptySection())
                        cells = padded
                    }
                    cardRows.add(KeyedItems(key, cells))
                }
                items.addAll(cardRows)
            }
            items.add(KeyedItems("add_card_chunk", listOf<ChunkCell>(AddCardSection(), EmptySection())))
            val today = DayStamp()
            val todayCompanies = CompanyChunker.chunk(
                "today_companies_chunk",
                companyList.filter { it.addedDay == today.day }.sortedWith(SortComparator(9)),
                companyExtras
            )
            if (todayCompanies.isNotEmpty()) {
                items.add(SectionTitle("today_companies",
                    "\u0421\u0435\u0433\u043e\u0434\u043d\u044f \u043d\u043e\u0432\u044b\u0435"))
                items.addAll(todayCompanies)
            }
            val allCompanies = CompanyChunker.chunk(
                "all_companies_chunk",
                companyList.sortedWith(SortComparator(7)),
                companyExtras
            )
            items.add(SectionTitle("all_companies",
                "\u0412\u0441\u0435 \u043c\u0430\u0433\u0430\u0437\u0438\u043d\u044b"))
            items.addAll(allCompanies)
            // Banners are placed only when no filter is active.
            if (showHeader && banners != null) {
                val grouped = banners.filter { it.screen == AdPlacement.COMPANIES }.groupBy { it.intervalMinutes }
                val selected = ArrayList<AdConfigModel>()
                // Banners are grouped by interval, and each interval keeps either all its priority
                // banners or just its first banner after sorting.
                for ((_, group) in grouped) {
                    val sorted = group.sortedWith(SortComparator(6))
                    // Priority banners of a group win; otherwise only the first one is kept
                    val picked = if (sorted.any { it.isPriority }) {
                        sorted.filter { it.isPriority }
                    } else {
                        listOf(sorted.first())
                    }
                    selected.addAll(picked)
                }
                for (adConfig in selected.sortedWith(SortComparator(5))) {
                    val placement = adConfig.type
                    val banner = adConfig.adSource
                    // Non-feed banners are interleaved into the list by interval while within
                    // their active period. Feed banners are appended at the end when their
                    // placement is enabled for the section.
                    if (placement != AdType.Feed) {
                        if (AdManager.isDateInRange(adConfig.startTime, adConfig.endTime)) {
                            // interval must be non-null here, since !! throws otherwise.
                            val step = adConfig.intervalMinutes!! - 1
                            if (banner != null && step > 0) {
                                // anchors is captured before any insert, so inserted ads never
                                // count as anchors. indexOf finds each anchor's current position
                                // after earlier inserts have shifted it.
                                val anchors = items.filter { it is KeyedItems || it is SingleRowItem }
                                // With interval 3, step is 2, and an ad goes before anchors 2, 4,
                                // 6 and so on.
                                var index = step
                                while (index < anchors.size) {
                                    val position = items.indexOf(anchors[index])
                                    items.add(position, ShopAdItem(false, null, null, banner, placement))
                                    index += step
                                }
                            }
                        }
                    } else {
                        val section = adConfig.screen
                        if (section != null) {
                            if (AdManager.shouldShowAd(placement, section) && banner != null) {
                                items.add(ShopAdItem(false, null, null, banner, placement))
                            }
                        }
                    }
                }
            }
            // In mode 1 an ad item is swapped for a NativeAdItem when one is found for the
            // screen's unitId. Otherwise the ShopAdItem stays. ensureAdsReady is called in both
            // modes.
            val mappedItems: List<ListItem> = items.map { item ->
                if (item is ShopAdItem) {
                    if (AdsConfig.mode == 1) {
                        AppUtils.ensureAdsReady()
                        if (adsConfig != null) {
                            val nativeAd = AppUtils.findNativeAd(adsConfig.unitId)
                            if (nativeAd != null) NativeAdItem(nativeAd) else item
                        } else {
                            item
                        }
                    } else {
                        AppUtils.ensureAdsReady()
                        item
                    }
                } else {
                    item
                }
            }
            current.copy(
                authData = profile,
                companiesUi = companyList,
                companyViews = companyExtras.orEmpty(),
                cardsCache = cardsCache,
                // The "my cards" list follows each cache (a card deleted from it leaves), as the state's cards did.
                data = cache?.let { CardsInfo(it.entries.filterIsInstance<CardEntry>().map { e -> e.card }, current.data?.addCardData) } ?: current.data,
                notifEnabled = account,
                isIosTrackingEnabled = pushEnabled,
                adDisableTimeLeft = filterId,
                showMyNorsaRa = loading,
                listItems = mappedItems
            )
        }
        // The result lives in state, so only Unit is emitted.
        collector.emit(Unit)
    }

    /* Library-only, not built (see the note above stageHttpClientCall).
    private suspend fun stageTransformBody(context: PipelineContext<Any, Any>) {
        val container = context.subject as HttpResponseContainer
        val typeInfo = container.typeInfo
        val body = container.body
        // Bodies that are not of type t pass through untouched.
        if (body !is t) return
        val transform = receiver as suspend (ResponseBodyContext, HttpResponse, Any, Any?) -> Any?
        val bodyContext = ResponseBodyContext()
        val response = (context.context as HttpClientCall).response
        // A null result leaves the container unchanged.
        val transformed = transform(bodyContext, response, body, typeInfo) ?: return
        // NullBody is accepted for any expected type. Any other value must be an instance of the
        // requested type.
        if (transformed !is NullBody && !typeInfo.type.isInstance(transformed)) {
            throw IllegalStateException("transformResponseBody returned " + transformed + " but expected value of type " + typeInfo)
        }
        context.proceedWith(HttpResponseContainer(typeInfo, transformed))
    }
    */

    private suspend fun stageMapEmit(collector: FlowCollector<Any?>, value: Any?) {
        val block = receiver as suspend (Any?) -> Any?
        collector.emit(block(value))
    }

    private suspend fun stageMultiEmit(collector: FlowCollector<Any?>, values: Array<*>) {
        (receiver as StateCombiner).invoke(values[0], values[1], values[2], values[3], values[4])
        collector.emit(Unit)
    }

    /**
     * caseIndex fixes which stage runs, and each stage casts p1 and p2 to the types it expects.
     */
    override suspend fun invoke(p1: Any?, p2: Any?): Any? = when (caseIndex) {
        /* Kinds 0-3 and 5 are library-only (see the note above stageHttpClientCall): not built.
        0 -> stageHttpClientCall(p1 as PipelineContext<Any, Any>, p2)
        1 -> stageHttpResponse(p1 as PipelineContext<Any, Any>, p2 as HttpResponse)
        2 -> stageSaveBody(p1 as PipelineContext<Any, Any>, p2 as HttpResponse)
        3 -> stageResponseInterceptor(p1 as Sender, p2 as RequestData)
        */
        4 -> stageCardsFlow(p1 as FlowCollector<Any?>, p2 as Array<*>)
        /*
        5 -> stageTransformBody(p1 as PipelineContext<Any, Any>)
        */
        6 -> stageMapEmit(p1 as FlowCollector<Any?>, p2)
        else -> stageMultiEmit(p1 as FlowCollector<Any?>, p2 as Array<*>)
    }
}
