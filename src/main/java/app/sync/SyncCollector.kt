/*
 * Implements one FlowCollector whose emit dispatches on an integer kind, casting the untyped
 * source and target fields to whatever that kind needs. Kinds 0 to 2 transform or map values for a
 * downstream collector. Kinds 6 to 9 and the fallback wrap a downstream collector to record a
 * failure, drop the first value, stop on a failed predicate, run a side action first, or send a
 * single START. Kind 4 passes an InitResponse to loadState, which saves session values, publishes
 * categories and cards, and fills the ad caches. Its ad-unit load is collected by a kind 3
 * instance that updates the startup view model, and it then starts the remaining loads.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sync

import ads2.AdPlacement
import adunits.AdUnit
import ads.AdFormat
import ads.AdPreloaders
import app.ads2.AdManager
import app.ads2.AdSource as AdSlot
import ads.PreloadTask
import ads.SlotPreloadTask
import area.Polygon
import basket.Basket
import com.dormedor.skorolek.MainActivity
import converters.toCategory
import converters.toItem
import data.AreaPoint
import data.CategoryState
import data.CategoryStore
import data.CompanyCard
import data.FeatureToggleTask
import data.FlowErrorHandler
import data.GeoPoint
import data.RegionState
import data.RegionUpdateTask
import defaults.Defaults
import feeddto.AdUnitDto
import feeddto.CardDto
import formats.parseAdFormat
import initdto.InitResponse
import interstitial.InterstitialController
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import loaders.LoadAdUnits
import loaders.LoadAppLinks
import loaders.LoadCards
import mapping.ioScope
import mapping.logError
import mapping.toCard
import mapping.toModel
import mapping.toRegion
import mapping.uiScope
import preload.FeedPreloader
import prefs.PrefEntry
import prefs.PrefKey
import app.adblock.db.MappedFlow as PrefValueFlow
import snapshot.Snapshot
import startup.AdUnitLoadTask
import startup.AppLinkAction
import startup.BasketImportAction
import startup.StartupCollectors
import startup.StartupFinishTask
import startup.StartupViewModel
import time.AdUnitCache
import time.LoaderViewModel
import time.StartupCache
import time.StartupData
import app.messaging.MessageUtils.collectInScope
import util.launchTask

/** Flow collector whose behaviour on each emitted value is selected by [kind]. */
class SyncCollector(@JvmField val kind: Int, @JvmField val source: Any?, @JvmField val target: Any?) : FlowCollector<Any?> {

    /**
     * Only reorders the arguments into the primary constructor, taking the target first and a
     * collector as the source.
     */
    constructor(target: Any?, source: FlowCollector<*>, kind: Int) : this(kind, source, target)

    /**
     * Each branch casts source, target and value to the types its kind requires, and a mismatch
     * throws ClassCastException rather than being skipped. Any kind outside 0 to 9 falls to
     * emitIfPositive, which needs a Number value.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val collector = source as FlowCollector<Any?>
                val snapshot = value as Snapshot
                val context = target as CoroutineContext
                // SnapshotTransform runs inside the given context, and emit waits for its result
                // before passing it downstream.
                collector.emit(withContext(context, SnapshotTransform(snapshot, null)))
            }
            1 -> {
                val collector = source as FlowCollector<String?>
                val entries = value as List<PrefEntry>
                // Looks up the entry whose key equals the target key's name; with no match or an
                // empty list, null is emitted, so downstream sees absence as null.
                val entry = entries.firstOrNull { it.key == (target as PrefKey).name }
                collector.emit(entry?.value)
            }
            2 -> {
                val collector = source as FlowCollector<List<Any?>>
                // Applies target to each element and emits the mapped list once; an empty input
                // emits an empty list.
                val mapped = (value as List<Any?>).map { (target as (Any?) -> Any?).invoke(it) }
                collector.emit(mapped)
            }
            3 -> {
                val units = value as List<AdUnit>
                val viewModel = source as StartupViewModel
                val initPayload = target as InitResponse
                val interstitialAdId = initPayload.interstitialAdId
                val appOpenAdId = initPayload.appOpenAdId
                // All interstitial units are kept, but only the first AppOpen unit is used; any
                // later AppOpen units are ignored here.
                val interstitials = units.filter { it.format == AdFormat.Interstitial }
                val appOpen = units.firstOrNull { it.format == AdFormat.AppOpen }
                if (interstitials.isNotEmpty()) {
                    // A unit without a placement contributes an empty string, so the placement
                    // list stays the same length as the interstitial list.
                    val placements = interstitials.map { it.placement?.value() ?: "" }
                    AdPreloaders.interstitialPlacements = wh.s_2.e1(placements)
                    // A new controller is installed only when the payload carries a non-empty
                    // interstitial id and an activity holder exists; otherwise the activity keeps
                    // its current controller.
                    if (!interstitialAdId.isNullOrEmpty() && placements.isNotEmpty()) {
                        val holder = capture.CurrentActivity.holder
                        if (holder != null) {
                            val activity = holder.activity as MainActivity
                            val controller = InterstitialController(interstitialAdId, activity.applicationContext)
                            controller.interstitialAd?.setAdEventListener(null)
                            controller.interstitialAd = null
                            activity.interstitialController = controller
                        }
                    }
                }
                // Runs whether or not interstitials were found; appOpen is null when the list has
                // no AppOpen unit.
                viewModel.state.update { it.copy(appOpenAd = appOpen, appOpenAdId = appOpenAdId) }
                for (unit in units) {
                    // Each unit gets its own load task on the IO scope, launched without waiting,
                    // so the loop ends before any unit has loaded.
                    launchTask(ioScope(), AdUnitLoadTask(unit, null))
                }
            }
            4 -> loadState(value as InitResponse)
            5 -> {
                // The loading flag is cleared before the callback runs, so the callback already
                // sees the view model as not loading.
                val text = value as String
                (source as LoaderViewModel).state.update { it.copy(isLoading = false) }
                (target as (String) -> Unit).invoke(text)
            }
            6 -> {
                try {
                    (source as FlowCollector<Any?>).emit(value)
                } catch (e: Throwable) {
                    // remember that the failure came from downstream
                    (target as Ref.ObjectRef<Throwable?>).element = e
                    // Rethrowing keeps the failure propagating; the ref only adds a record that it
                    // came from the downstream emit.
                    throw e
                }
            }
            7 -> {
                // skips the first value, passes on the rest
                val skipped = target as Ref.IntRef
                // The count starts from whatever the ref holds. From 0, the first value only
                // raises it to 1, and every later value passes: values a, b, c emit b and c.
                if (skipped.element >= 1) {
                    (source as FlowCollector<Any?>).emit(value)
                } else {
                    skipped.element = skipped.element + 1
                }
            }
            8 -> {
                val predicate = target as suspend (Any?) -> Boolean
                if (predicate(value)) {
                    (source as FlowCollector<Any?>).emit(value)
                } else {
                    // A false predicate ends collection by throwing AbortFlowException owned by
                    // this collector, so neither the failing value nor anything after it is
                    // emitted.
                    throw AbortFlowException(this)
                }
            }
            9 -> {
                val collector = source as FlowCollector<Any?>
                (target as suspend (Any?) -> Any?).invoke(value)
                collector.emit(value)
            }
            else -> emitIfPositive((value as Number).toInt())
        }
    }

    /** Emits [SharingCommand.START] once, on the first positive subscriber count. */
    suspend fun emitIfPositive(value: Int) {
        // Counts of zero or below do nothing, and the flag keeps later positive counts from
        // sending again. For example, counts 0, 2, 1 send one START, at 2.
        if (value > 0) {
            val started = target as Ref.BooleanRef
            if (!started.element) {
                started.element = true
                (source as FlowCollector<SharingCommand>).emit(SharingCommand.START)
            }
        }
    }

    /**
     * The steps run in order on the caller's coroutine, and the ad-unit, cards and app-link flows
     * are collected inline. Each of those loads therefore completes, or has its error caught,
     * before the next step starts.
     */
    suspend fun loadState(initPayload: InitResponse) {
        val viewModel = source as StartupViewModel
        PrefKey.token.save(initPayload.token)
        PrefKey.id.saveInt(initPayload.id)

        val items = initPayload.items.map { toItem(it, true, true, com.bumptech.glide.d_2.D(Defaults.current)) }
        val categories = initPayload.categories.map { toCategory(it) }
        // Categories are published before the basket and feed are processed.
        CategoryStore.categories.emit(CategoryState(true, categories))

        val basketDto = initPayload.basket
        val feed = initPayload.feed
        val basketModel = if (basketDto != null) {
            Basket(6, basketDto.items.map { toModel(it) }, toModel(basketDto.summary))
        } else {
            null
        }
        // When the payload has no basket, a watcher on the basket import hash is started in the
        // view model's scope.
        if (basketModel == null) {
            PrefValueFlow<String>(PrefKey.basketImportHash.observe(), 4).collectInScope(viewModel.coroutineScope(), BasketImportAction(viewModel, null))
        }

        val cards = feed.filterIsInstance<CardDto>().map { toCard(it) }
        // Feed ad units are deduplicated by id, keeping the first of each, and units whose format
        // or slot cannot be resolved are dropped. For example, ids 5, 5, 7, where 7 has an unknown
        // format, leave one unit with id 5.
        AdUnitCache.companyAdUnits = feed.filterIsInstance<AdUnitDto>().distinctBy { it.id }.mapNotNull { dto ->
            val format = parseAdFormat(dto.format)
            val slot = com.bumptech.glide.d_2.C(dto.slot, AdPlacement.COMPANIES)
            if (format != null && slot != null) {
                AdUnit(
                    dto.id.toString(), slot, format, dto.enabled, dto.priority, dto.adUnitId, dto.title,
                    dto.position, dto.step, AdPlacement.find(dto.placement), dto.params
                )
            } else {
                null
            }
        }
        CompanyCard.cards.emit(cards)

        // A saved push company id is used once: it is cleared before the lookup, and the lookup
        // yields null if no card in this feed has that id.
        val pushCompanyId = PrefKey.companyIdForOpenFromPush.readInt()
        val pushCompany = if (pushCompanyId == null) {
            null
        } else {
            PrefKey.companyIdForOpenFromPush.save(null)
            cards.firstOrNull { it.id == pushCompanyId }
        }

        PrefKey.adDisableYaAd.save(initPayload.adDisableYaAd)
        // Collects AppOpen, Interstitial and Rewarded units with a kind 3 collector that gets this
        // payload as its target; FlowErrorHandler catches load errors, so loadState continues.
        flow(LoadAdUnits(listOf(AdFormat.AppOpen, AdFormat.Interstitial, AdFormat.Rewarded), null, null))
            .catch(FlowErrorHandler(3, 3, null))
            .collect(SyncCollector(3, viewModel, initPayload))

        val factory = AdManager.provider
        // Without a provider, the slot map is left unchanged and only an error is logged; the
        // preload tasks below are launched either way.
        if (factory != null) {
            AdManager.adLimitsMap = mapOf(
                Pair(AdSlot.companiesBanner, factory.banner(initPayload.companiesBannedYaAdId)),
                Pair(AdSlot.discountFsNative, factory.nativeAd(initPayload.discountFsNativeYaId)),
                Pair(AdSlot.lastDiscountsBanner, factory.banner(initPayload.lastDiscountsBannerYaId)),
                Pair(AdSlot.lastDiscountsNative, factory.nativeAd(initPayload.yaLastDiscountsNativeId)),
                Pair(AdSlot.rubricsBanner, factory.banner(initPayload.yaRubricsBannerId)),
                Pair(AdSlot.rubricsNative, factory.nativeAd(initPayload.yaRubricsNativeId)),
                Pair(AdSlot.searchBanner, factory.banner(initPayload.yaSearchBannerId)),
                Pair(AdSlot.searchNative, factory.nativeAd(initPayload.yaSearchNativeId)),
                Pair(AdSlot.basketBanner, factory.nativeAd(initPayload.yaBasketBannerId)),
                Pair(AdSlot.searchInlineBanner, factory.banner(initPayload.searchInlineBannerYaAd)),
                Pair(AdSlot.lastDiscountsInlineBanner, factory.banner(initPayload.lastDiscountsInlineBannerYaAd)),
                Pair(AdSlot.basketInlineBanner, factory.banner(initPayload.basketInlineBannerYaAd)),
                Pair(AdSlot.feedAd, FeedPreloader(initPayload.feedAdYaAd)),
                Pair(AdSlot.discountInlineBanner, factory.banner(initPayload.discountInlineBannerYaAd)),
                Pair(AdSlot.companiesInlineBanner, factory.banner(initPayload.companiesInlineBannerYaAd))
            )
        } else {
            logError("Initialize preloaders first")
        }
        uiScope().launch(block = PreloadTask(2, null))
        val slots = AdSlot.entries
        uiScope().launch(block = SlotPreloadTask(slots, null))
        launchTask(uiScope(), FeatureToggleTask(initPayload.featureEnabled, null))

        // Cards are fetched only when no cards cache is stored.
        if (PrefKey.cardsCache.read() == null) {
            flow(LoadCards(2, null)).catch(FlowErrorHandler(3, 4, null)).collect(StartupCollectors.cards)
        }

        // Here the target is cast to a CoroutineScope, whereas a kind 3 instance holds the payload
        // as its target.
        PrefValueFlow<String>(PrefKey.appLinkCompany.observe(), 4).collectInScope(target as CoroutineScope, AppLinkAction(2, null))
        flow(LoadAppLinks(2, null)).catch(FlowErrorHandler(3, 6, null)).collect(StartupCollectors.appLink)

        val locationDto = initPayload.location
        val areaDto = initPayload.area
        // Location and area are optional; each one that is missing becomes null in the region
        // state.
        val regionState = RegionState(
            toRegion(initPayload.region),
            initPayload.districts,
            if (locationDto != null) GeoPoint(locationDto.lat, locationDto.lon, 0) else null,
            if (areaDto != null) Polygon(areaDto.points.map { AreaPoint(it.lat, it.lon) }) else null
        )
        launchTask(ioScope(), RegionUpdateTask(regionState, null))

        // The startup data is stored and the pending value cleared only after all the loads above
        // have returned; the error is then cleared, and the finish task is launched last.
        StartupCache.data = StartupData(initPayload.session, wh.s_2.m0(items), basketModel, pushCompany)
        StartupCache.pending = null
        viewModel.state.update { it.copy(error = null) }
        viewModel.coroutineScope().launch(block = StartupFinishTask(2, null))
    }
}
