package onboarding.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.discount.CompanyUi2
import app.onboarding.OnboardingUi
import app.ui3.CityVmUi
import app.ui3.OnboardingState
import app.ui3.OnboardingViewModel
import kotlinx.coroutines.flow.update
import ui.AvmLayouts
import ui.AvmLayouts.rememberVm
import ui.ThemeColors
import ui.UiTokens

/**
 * The first-run sheet: first the question about the region the server placed the user in; "Нет"
 * shows the cities to pick another; then the shops of the chosen city to tick, and the button that
 * asks for notifications and saves the choice (onSave, then onClose, once the server has it).
 */
@Composable
fun OnboardingScreenContent(
    isLightTheme: Boolean,
    onboardingUi: OnboardingUi,
    onUserConsent: () -> Unit,
    onClose: () -> Unit,
    onSave: () -> Unit,
) {
    val theme = remember(isLightTheme) { ThemeColors(isLightTheme) }
    CompositionLocalProvider(UiTokens.localColors provides theme) {
        val (vm, state) = rememberVm(onboardingUi) { OnboardingViewModel(onboardingUi) }
        val city = state.companiesPickerCityVmUi
        Column(
            modifier = Modifier.fillMaxSize().background(theme.background).statusBarsPadding().padding(top = 24.dp),
            horizontalAlignment = if (city == null && !state.isCitiesPickerShowed) Alignment.CenterHorizontally else Alignment.Start,
        ) {
            when {
                state.isCitiesPickerShowed -> LazyColumn(Modifier.fillMaxWidth()) {
                    items(onboardingUi.cities) { cityVm ->
                        Text(
                            text = cityVm.name,
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable {
                                    vm.selectCity(cityVm)
                                    vm.state.update { it.copy(isCitiesPickerShowed = false) }
                                }
                                .padding(horizontal = AvmLayouts.defaultSpacing, vertical = 12.dp),
                            color = theme.primaryText,
                        )
                    }
                }
                city == null -> OnboardingSummaryLambda(state, theme, vm, 1)(this)
                else -> OnboardingContentLambda(1, state, theme, city, vm, onSave, onClose)(this)
            }
        }
    }
}

/** The shops of the chosen city, each with its check; a tap adds or removes it from the choice. */
internal fun LazyListScope.onboardingCompanyItems(
    city: CityVmUi,
    vm: OnboardingViewModel,
    state: OnboardingState,
    theme: ThemeColors,
) {
    items(city.companiesUi.filterIsInstance<CompanyUi2>()) { company ->
        val toggle = {
            vm.state.update {
                val ids = it.selectedCompanyIds.toMutableSet()
                if (!ids.add(company.id)) ids.remove(company.id)
                it.copy(selectedCompanyIds = ids)
            }
        }
        AvmLayouts.HStack(
            modifier = Modifier.fillMaxWidth().clickable(onClick = toggle).padding(horizontal = AvmLayouts.defaultSpacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(text = company.name, modifier = Modifier.weight(1f), color = theme.primaryText)
            Checkbox(checked = company.id in state.selectedCompanyIds, onCheckedChange = { toggle() })
        }
    }
}
