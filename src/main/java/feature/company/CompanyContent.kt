package feature.company

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.lansatec.SectionsShared
import io.appmetrica.analytics.AppMetrica
import app.report.ResourceProvider
import app.ui3.CompanySectionState
import app.ui3.CompanyViewModel
import ui.AvmLayouts.HStack
import ui.AvmLayouts.VStack
import ui.UiTokens

/**
 * The company screen: the company's name and discount count, the pin toggle for "my shops", and
 * the company's sections. Section events are wrapped in [Sections], the pin button sends [TogglePin].
 */
@Composable
internal fun CompanyContent(
    viewModel: CompanyViewModel,
    state: CompanySectionState,
    onEvent: (CompanyEvent) -> Unit,
    modifier: Modifier,
) {
    val colors = UiTokens.localColors.current
    val typography = UiTokens.uiTypography.current
    // The pin follows "my shops": the view model keeps the company's current entry of the shared list.
    val company = state.companyUi
    VStack(
        modifier = modifier
            .fillMaxSize()
            .background(colors.surface),
    ) {
        HStack(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            VStack(modifier = Modifier.weight(1f)) {
                Text(company.name, style = typography.b1, color = colors.primaryText)
                Text(company.discountsLabel, style = typography.b2r, color = colors.secondaryText)
            }
            // The label already says which way the toggle goes ("Добавить…"/"Убрать…").
            Text(
                company.actionText,
                style = typography.b2r,
                color = colors.buttonText,
                modifier = Modifier
                    .clip(UiTokens.pillShape)
                    .background(colors.buttonBackground)
                    .clickable {
                        // Only pinning is reported; the toggle goes out either way.
                        if (!company.pinned) {
                            AppMetrica.reportEvent(
                                "shop_tap_favorite_add",
                                mapOf(Pair("id_shop", company.id.toString()), Pair("name_shop", company.name)),
                            )
                        }
                        onEvent(TogglePin(company))
                    }
                    .padding(horizontal = 12.dp, vertical = 8.dp),
            )
        }
        SectionsShared(ResourceProvider.Company, state.sectionItems) { event -> onEvent(Sections(event)) }
    }
}
