package app.ui3

import app.di.FileUtils.appScope
import app.common.toCityId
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
import wh.m0

/**
 * Every UserInfo is handled in full. Rubrics and companies are published before the state update.
 */
internal class CompanyPickerCollector(private val forceRefresh: Boolean,private val store: AdsViewModel) : FlowCollector<UserInfo> {

    override suspend fun emit(q: UserInfo) = handleState(q)

    private suspend fun handleState(q: UserInfo) {

        val adblockBitmapAction = q.sections.mapNotNull { CommonHelpers.mapScreenBlock(it, false, false, LinkedHashMap<Any, Any>()) }
        // With forceRefresh the saved state is skipped here, so userInfoTimeSeconds ends up null.
        val cached = if(!forceRefresh) AdsViewModel.savedAuthState else null
        val lastCleaned =  cached?.userInfoTimeSeconds

        Rubric3Ui.rubricFlow.emit(RubricListState(true,q.myRubrics.map{CommonHelpers.toCompanyItem(it)}))
        // Every company of the answer reaches the shared company list.
        CompanyUi2.companies.emit(q.companies.map { it.toCompanyUi() })

        val authData = AuthData(
            cityId = q.jsonObject.toCityId(),
            selectedCompaniesJson = q.selectedCompaniesJson,
            customBanner = q.customBanner?.let {  InstantParser(it.imageUrl, it.linkUrl, 0) },
            customSlider = q.customSlider?.let { SliderScope(it.items.map { ImageLink(it.imageUrl,it.linkUrl) }) }
        )

        launchInScope(appScope(), BasketEmitter(authData, null))

        // Reads the saved state again regardless of forceRefresh. With none saved, authUi becomes
        // null. Saved userSettings carry over unchanged.
        val authState =  AdsViewModel.savedAuthState?.let { AuthState(
            fcmToken = q.fcmToken,
            blocks = adblockBitmapAction.m0() ,
            userInfoTimeSeconds = lastCleaned,
            userSettings = it.userSettings
        ) }


        // Cached cards are cleared on every emission.
        store.state.update { animSnippet -> animSnippet.copy( authUi = authState,cachedcards = null) }
    }
}
