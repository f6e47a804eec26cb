package app.discount

import androidx.compose.runtime.Composable
import app.lansatec.CustomBannerClick
import app.lansatec.CustomSliderClick
import app.lansatec.DiscountItemClick
import app.lansatec.MyRubricClick
import app.lansatec.RewardedAdClick
import app.lansatec.SectionEvent
import app.report.ResourceProvider
import app.rubrics.ui.MyRubricsSectionView
import app.ui3.SettingsViewModel
import unnamed.CompaniesSectionShared

/**
 * The content of one home section: the my-rubrics feed with its control bar, or the companies
 * section. Taps in it reach the screen as [SectionEvent]s.
 */
@Composable
fun SectionContent(section: SectionBase, onEvent: (SectionEvent) -> Unit, type: ResourceProvider) {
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
        is TitledActionItem -> CompaniesSectionShared { onEvent(it as SectionEvent) }
    }
}
