package app.ui3

import app.onboarding.OnboardingUi
import kotlinx.coroutines.flow.update
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The onboarding asks about the region the server placed the user in; a new city drops the shops picked for the old one. */
class OnboardingViewModelTest {
    @Test
    fun choosingAnotherCityClearsThePickedShops() {
        val moscow = CityVmUi(1, "Москва", arrayListOf())
        val spb = CityVmUi(2, "Санкт-Петербург", arrayListOf())
        val vm = OnboardingViewModel(OnboardingUi(moscow, listOf(moscow, spb)))
        assertEquals("Ваш регион Москва?", vm.state.value.titleText)

        vm.selectCity(moscow)
        vm.state.update { it.copy(selectedCompanyIds = setOf(5, 7)) }
        vm.selectCity(spb)

        assertEquals(spb, vm.state.value.companiesPickerCityVmUi)
        assertTrue(vm.state.value.selectedCompanyIds.isEmpty())
    }
}
