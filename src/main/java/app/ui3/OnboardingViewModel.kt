/*
 * Holds onboarding screen state in one MutableStateFlow, starting with the cities picker hidden,
 * no picker city, no selected companies and the save button active. Choosing a city replaces the
 * picker's city and clears the selected companies in a single atomic update.
 */
package app.ui3

import app.onboarding.OnboardingUi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class OnboardingViewModel(
    onboardingUi: OnboardingUi,
) : BaseViewModel<OnboardingState>() {

    private val _state = MutableStateFlow(
        OnboardingState(
            onboardingUi = onboardingUi,
            isCitiesPickerShowed = false,
            companiesPickerCityVmUi = null,
            selectedCompanyIds = emptySet(),
            isSaveButtonActive = true
        )
    )

    override val state: MutableStateFlow<OnboardingState>
        get() = _state

    fun selectCity(cityVmUi: CityVmUi) = _state.update {
        it.copy(
            companiesPickerCityVmUi = cityVmUi,
            // Сброс выбора при смене города.
            selectedCompanyIds = emptySet(),
        )
    }
}
