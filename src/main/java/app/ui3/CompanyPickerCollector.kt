package app.ui3

import app.di.FileUtils
import app.di.FileUtils.appScope
import app.common.toCompanyUi
import app.company.CompanyShopModel
import app.discount.AuthData
import app.discount.BasketEmitter
import app.discount.CompanyUi2
import app.discount.ImageLink
import app.discount.InstantParser
import app.discount.Rubric3Ui
import app.discount.RubricListState
import app.messaging.MessageUtils.launchInScope
import app.resource.SliderScope
import app.user.UserInfo
import app.util.CommonHelpers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Every UserInfo is handled in full. Rubrics and companies are published before the state update.
 */
internal class CompanyPickerCollector(private val forceRefresh: Boolean,private val store: AdsViewModel) : FlowCollector<UserInfo> {

    override suspend fun emit(q: UserInfo) = handleState(q)

    private suspend fun handleState(q: UserInfo) {

        val adblockBitmapAction = q.sections.mapNotNull { CommonHelpers.mapScreenBlock(it, false, false, LinkedHashMap<Any, Any>()) }
        // With forceRefresh the saved state is skipped here, so onboardingUi ends up null.
        val cached = if(!forceRefresh) AdsViewModel.authState else null
        val lastCleaned =  cached?.onboardingUi

        Rubric3Ui.rubricFlow.emit(RubricListState(true,q.myRubrics.map{CommonHelpers.toCompanyItem(it)}))
        // Every company of the answer reaches the shared company list.
        CompanyUi2.companies.emit(q.companies.map { it.toCompanyUi() })

        val authData = authDataOf(q)

        launchInScope(appScope()) { BasketEmitter(authData)() }

        // Reads the saved state again regardless of forceRefresh. With none saved, authUi is built
        // from this answer alone. Saved companyUiForPush carries over unchanged.
        val authState =  AuthUiState(
            fcmToken = q.fcmToken,
            sectionItems = adblockBitmapAction.toList() ,
            onboardingUi = lastCleaned,
            companyUiForPush = AdsViewModel.authState?.companyUiForPush
        )


        // Cached cards are cleared on every emission.
        store.adsState.update { animSnippet -> (animSnippet as ScreenState).copy( authUi = authState,cardsCache = null) }
    }
}

/** The user data of an auth answer that the home and the side menu read (AuthData.authFlow). */
internal fun authDataOf(q: UserInfo) = AuthData(
    cityUi = FileUtils.toCity(q.city),
    flags = q.flags,
    companiesCustomBannerUi = q.customBanner?.let {  InstantParser(it.imageUrl, it.linkUrl, 0) },
    companiesCustomSliderUi = q.customSlider?.let { SliderScope(it.items.mapNotNull { s -> s.data?.imageUrl?.let { ImageLink(it, s.data.linkUrl) } }) }
)
