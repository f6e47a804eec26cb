package app.onboarding

import app.ui3.CityVmUi

/**
 * The first-run onboarding: the region the server places the user in, asked about first
 * ("Ваш регион …?"), and the cities offered when the user answers no.
 */
data class OnboardingUi(
    val selectedCity: CityVmUi,
    val cities: List<CityVmUi>,
)
