package splash

import app.adblock.db.InsertData
import app.adblock.db.addToBasket
import app.basket.createBasketCustom
import app.basket2.BasketImportModel
import app.discount.toDiscountUi
import app.messaging.MessageUtils
import app.messaging.MessageUtils.collectInScope
import app.di.FileUtils
import app.remote.flow.bannersFlow
import kotlinx.coroutines.flow.catch
import raldavia.model.RaldaviaBannersInfo
import app.util.CommonHelpers
import discount.DiscountInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import app.ui3.AdsViewModel
import prefs.PrefKey
import app.ui3.AuthUiState
import app.ui3.BaseViewModel
import app.user.UserInfo
import app.ads2.initLoaders
import app.common.toCompanyUi
import app.onboarding.OnboardingUi
import app.remote.flow.ItemApiHolder
import app.remote.flow.companiesFlow
import ads2.AdPlacement
import app.ui3.CityVmUi
import app.discount.CompanyUi2
import serializers.OnboardingInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.StateFlow

/**
 * The splash screen's view model (the startup continuations take it; app/search ContentLambda
 * kind 1 builds it as SplashViewModel). [notificationsEnabled] is the OS notification setting
 * MainScreenContent reads: once the app's init is done, the user's data is requested with it
 * (NotificationsContinuation), and its answer completes the loading and is kept for the home.
 */
class SplashScreenViewModel(private val notificationsEnabled: Boolean) : BaseViewModel<SplashScreenState>() {
    private val _state = MutableStateFlow(SplashScreenState(false, null, null))

    override val state: StateFlow<SplashScreenState>
        get() = _state

    override fun onStart() {
        MessageUtils.launchInScope(newJob()) {
            MessageUtils.initKmpDeferred.await()
            NotificationsContinuation(this@SplashScreenViewModel, notificationsEnabled)(this)
        }
    }

    /**
     * The loading is complete, with the app-open ad block of [userInfo]; a failed request (null)
     * completes it too, without an ad, so the app still proceeds.
     */
    suspend fun onLoaded(userInfo: UserInfo?) {
        // The answer is the state the home view model starts from (AdsViewModel.onStart).
        if (userInfo != null) {
            // The token of this answer is the one every later call sends.
            PrefKey.token.save(userInfo.token)
            // Its id is what the side menu and the mails read (the older start saved it here).
            PrefKey.id.saveInt(userInfo.id)
            // Its user data (city, flags, the shops page's custom banner and slider) is what the menu's header and the home read.
            app.discount.AuthData.authFlow.value = app.ui3.authDataOf(userInfo)
            // A restart (onboarding, region) keeps the process: the home loads the city's shops afresh (CardsViewModel).
            CompanyUi2.companies.value = null
            // Its ad unit ids give the ad slots their loaders.
            app.ads2.AdManager.initLoaders(userInfo)
            // The rewarded video's unit that turns ads off: the home loads it for the "Убрать рекламу" rows
            // (AdsViewModel reads the setting, as the older start's SyncCollector saved it).
            PrefKey.adDisableYaAd.save(userInfo.disableYaAd)
            // Its limits row (ad_blocks, the basket's "rewarded"), whose disable_duration_minutes is the
            // ad-free period a watched video starts (RewardedAdTimeoutLoader), saved as the older start did.
            saveAdLimits("rewarded", AdPlacement.BASKET)
            // The account's notification flag of this answer is the API flag (DefaultFlows.emptyFlowTwo)
            // that the home's lists combine with the OS flag.
            app.discount.DefaultFlows.emptyFlowTwo.value = userInfo.isPushesEnabled
            // The cards cache is fetched at the start only when none is kept yet.
            if (PrefKey.cardsCache.read() == null) {
                app.di.FileUtils.appScope().launch { app.ui3.CardsCacheLoader(userInfo.token).load() }
            }
            // The partner banners (marketing/banners) go to the cache the details and basket screens read.
            bannersFlow().catch { FileUtils.logException(it) }.collectInScope(FileUtils.appScope()) { RaldaviaBannersInfo.cache.value = it }
            AdsViewModel.authState = AuthUiState(
                userInfo.fcmToken,
                userInfo.sections.mapNotNull { CommonHelpers.mapScreenBlock(it, false, false, LinkedHashMap<Any, Any>()) },
                userInfo.onboarding?.let { onboardingUi(it, userInfo.token) },
                companyForPush(userInfo),
            )
            // A basket link's hash (saved by the deep link) is imported once the user is known, as the
            // older start (SyncCollector's BasketImportAction) watched it. The watch is in the app
            // scope, once per process: an import runs to its end after the splash leaves, and a link
            // that arrives while the app runs (onNewIntent) is imported too.
            if (!basketImportWatched) {
                basketImportWatched = true
                MessageUtils.launchInAppScope {
                    PrefKey.basketImportHash.observe().filterNotNull().collect { HashLookupContinuation(this@SplashScreenViewModel)(it) }
                }
            }
            // The interstitial limits of each screen (ad_blocks), which SheetHost checks before it opens
            // one, are saved as the older start saved its interstitial ad units' limits.
            for (placement in AdPlacement.entries) saveAdLimits("interstitial", placement)
        }
        _state.value = SplashScreenState(true, null, userInfo?.appOpenId)
    }

    /** The ad limits rows of one ad type on one screen (ad_blocks), saved where the ad slots read them. */
    private fun saveAdLimits(type: String, placement: AdPlacement) =
        companiesFlow(listOf(type), placement).catch { FileUtils.logException(it) }
            .collectInScope(FileUtils.appScope()) { it.forEach(app.ads2.AdManager::saveAdLimit) }

    private companion object {
        /** Whether this process watches the basket link's hash already (a restart runs onLoaded again). */
        var basketImportWatched = false
    }

    /**
     * The company a tapped push named (MainActivity's show_company_id, kept by openCompanyFromPush):
     * one of the user's companies, which the home opens. The id is cleared before the lookup, so it
     * is used once even when no company matches (as the older start-up's loadState does).
     */
    private fun companyForPush(userInfo: UserInfo): CompanyUi2? {
        val id = PrefKey.companyIdForOpenFromPush.readInt() ?: return null
        PrefKey.companyIdForOpenFromPush.save(null)
        return userInfo.companies.firstOrNull { it.id == id }?.toCompanyUi()
    }

    /**
     * The first-run step the server asks for (the home opens it as a sheet): the cities offered,
     * each with the shops to pick from there (companies2/getCompanies of that city), and the one
     * it placed the user in. A failed list request leaves that city without shops.
     */
    private suspend fun onboardingUi(info: OnboardingInfo, token: String): OnboardingUi? {
        val cities = info.cities.map { city ->
            val companies = runCatching { ItemApiHolder.service.getCompany(token, city.id).data.companies.map { it.toCompanyUi() } }
            CityVmUi(city.id, city.name, ArrayList<Any>(companies.getOrElse { emptyList() }))
        }
        return OnboardingUi(cities.firstOrNull { it.id == info.cityId } ?: return null, cities)
    }

    /**
     * A shared basket looked up by its hash: each discount goes into the basket with its quantity
     * and check flag (one already there only takes the fresh data), and each custom item is added
     * after the last one.
     */
    suspend fun onBasketImportLoaded(model: BasketImportModel) {
        val json = Json { ignoreUnknownKeys = true }
        val time = CommonHelpers.currentTimeSeconds()
        withContext(Dispatchers.IO) {
            for (item in model.discounts) {
                val entry = (item as JsonElement).jsonObject
                val info = json.decodeFromJsonElement(DiscountInfo.serializer(), entry.getValue("discount"))
                val insertData = InsertData(
                    time,
                    entry["quantity"]?.jsonPrimitive?.int ?: 1,
                    entry["is_selected"]?.jsonPrimitive?.boolean ?: true,
                )
                addToBasket(info.toDiscountUi(emptyMap<Any, Any>()), insertData)
            }
        }
        for (item in model.customs) {
            createBasketCustom((item as JsonElement).jsonObject.getValue("text").jsonPrimitive.content) {}
        }
    }
}
