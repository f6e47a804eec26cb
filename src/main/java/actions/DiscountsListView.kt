/*
 * Composes the discount feed. DiscountsListView gets a BridgeViewModel and its DiscountsState,
 * then hands them to DiscountListContent together with every click callback, and
 * DiscountListContent fills a LazyColumn. DiscountItemView and DiscountListHeaderView each wrap a
 * single row in an HStack and leave the drawing to DiscountItemRow and DiscountListHeader. Each
 * composable reads its colours from the UiTokens.localColors composition local.
 */
package actions

import ads2.AdPlacement
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import app.bridge.AuthBridge
import app.discount.DiscountUi
import app.discount.SearchTab
import app.report.ResourceProvider
import app.ui3.BridgeViewModel
import app.ui3.DiscountsState
import app.ui3.FeedEventWithOrder
import app.ui3.HeaderItem
import app.ui3.SettingsViewModel
import ui.AvmLayouts
import ui.UiTokens

/**
 * Draws one feed entry at a fixed height of 150 dp; a tap anywhere in the row passes the entry's
 * order to onClick.
 */
@Composable
fun DiscountItemView(
    item: FeedEventWithOrder,
    highlightSearch: Boolean,
    showDate: Boolean,
    onClick: (DiscountUi) -> Unit,
) {
    val colors = UiTokens.localColors.current
    val discountUi = item.order
    AvmLayouts.HStack(
        modifier = Modifier
            .height(150.dp)
            .clickable { onClick(discountUi) },
    ) {
        // DiscountItemRow is built first and then invoked with the HStack receiver as its scope.
        DiscountItemRow(
            discountUi,
            colors,
            highlightSearch,
            showDate,
        )(this)
    }
}

/**
 * initialValue is the caller's modifier chain; default horizontal spacing and 20 dp of bottom
 * padding are added after it.
 */
@Composable
fun DiscountListHeaderView(
    header: HeaderItem,
    initialValue: Modifier,
    style: ResourceProvider?,
) {
    val colors = UiTokens.localColors.current
    AvmLayouts.HStack(
        modifier = initialValue
            .padding(horizontal = AvmLayouts.defaultSpacing)
            .padding(bottom = 20.dp)
    ) {
        // style is passed through as centerContent and may be null.
        DiscountListHeader(
            item = header,
            colors = colors,
            centerContent = style,
        )
    }
}

@Composable
fun DiscountsListView(
    customBannerItem: AdPlacement,
    initialIndex: SearchTab,
    modifier: Modifier,
    bridge: AuthBridge,
    customBannerClick: (String) -> Unit,
    customSliderClick: (String) -> Unit,
    rewardedAdClick: (SettingsViewModel, Any?) -> Unit,
    discountItemClick: (DiscountUi) -> Unit,
    raldaviaAdLicenseClick: (String) -> Unit,
    style: ResourceProvider? = null,
) {
    val colors = UiTokens.localColors.current
    // rememberVm builds the view model from the bridge through block, and the result is split into
    // the view model and its DiscountsState.
    val (viewModel, uiState) =
        AvmLayouts.rememberVm<BridgeViewModel, DiscountsState>(
            block = { BridgeViewModel(bridge) },
        )
    // Banners take 85% of the window width.
    val bannerSize = (LocalConfiguration.current.screenWidthDp * 0.85).dp
    // rememberCoroutineScope ties this scope to the composition, so its coroutines are cancelled
    // when the list leaves the screen.
    val scope = rememberCoroutineScope()
    LazyColumn(modifier.fillMaxWidth()) {
        // The banner width is passed as a plain number: on a screen 400 dp wide, 400 × 0.85 gives
        // 340.dp, passed on as 340f.
        DiscountListContent(
            uiState,
            viewModel,
            customBannerItem,
            style,
            rewardedAdClick,
            colors,
            discountItemClick,
            customBannerClick,
            bannerSize.value,
            customSliderClick,
            scope,
            raldaviaAdLicenseClick,
        )(this)
    }
}
