package app.discount

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import actions.DiscountsListView
import ads2.AdPlacement
import app.lansatec.CustomBannerClick
import app.lansatec.CustomSliderClick
import app.lansatec.DiscountItemClick
import app.lansatec.MyRubricClick
import app.lansatec.RewardedAdClick
import app.lansatec.RubricClick
import app.lansatec.SectionEvent
import app.report.ResourceProvider
import app.rubrics.ui.MyRubricsSectionView
import app.rubrics.ui.RubricSectionView
import app.ui3.SettingsViewModel
import unnamed.CompaniesSectionShared

/**
 * The content of one home section: the my-rubrics or a rubric1 feed with its control bar, the
 * companies section, or the last discounts' feed. Taps in it reach the screen as [SectionEvent]s.
 */
@Composable
fun SectionContent(section: SectionBase, onEvent: (SectionEvent) -> Unit, type: ResourceProvider) {
    // The feed taps of the rubric and last-discounts sections (the licence mark of a partner ad
    // opens like a custom banner).
    val customBannerClick: (String) -> Unit = { onEvent(CustomBannerClick(it)) }
    val customSliderClick: (String) -> Unit = { onEvent(CustomSliderClick(it)) }
    val rewardedAdClick: (SettingsViewModel, Any?) -> Unit = { vm, ad -> onEvent(RewardedAdClick(vm, ad)) }
    val discountItemClick: (DiscountUi) -> Unit = { onEvent(DiscountItemClick(it)) }
    when (section) {
        is MyRubricsItem -> MyRubricsSectionView(
            section,
            onRubricClicked = { vm, rubrics, item, buttonText ->
                @Suppress("UNCHECKED_CAST")
                onEvent(MyRubricClick(vm, rubrics as List<Any?>, item, buttonText as String))
            },
            customBannerClick = { onEvent(CustomBannerClick(it as String)) },
            customSliderClick = { onEvent(CustomSliderClick(it as String)) },
            rewardedAdClick = { vm, ad -> onEvent(RewardedAdClick(vm as SettingsViewModel, ad)) },
            discountItemClick = { onEvent(DiscountItemClick(it as DiscountUi)) },
            raldaviaAdLicenseClick = { onEvent(CustomBannerClick(it as String)) },
        )
        is TitledCard -> RubricSectionView(
            section,
            onRubricClicked = { vm, rubrics -> onEvent(RubricClick(vm, rubrics)) },
            customBannerClick, customSliderClick, rewardedAdClick, discountItemClick, customBannerClick,
        )
        is RecentItem -> DiscountsListView(
            AdPlacement.LAST_DISCOUNTS,
            SearchTab.LastDiscounts,
            Modifier,
            section.recentSource,
            customBannerClick, customSliderClick, rewardedAdClick, discountItemClick, customBannerClick,
        )
        is TitledActionItem -> CompaniesSectionShared { onEvent(it as SectionEvent) }
    }
}
