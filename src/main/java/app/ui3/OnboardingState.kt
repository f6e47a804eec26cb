/*
 * Holds the onboarding screen's state: the selected city, picker visibility, chosen company ids,
 * and the save and loading flags. It adds fixed Russian texts, and the title is built from the
 * city name.
 */
package app.ui3

import app.onboarding.OnboardingUi

data class OnboardingState(
    val onboardingUi : OnboardingUi,
    val isCitiesPickerShowed : Boolean,
    val companiesPickerCityVmUi : CityVmUi?,
    val selectedCompanyIds : Set<Int>,
    val isSaveButtonActive : Boolean,
    val isLoading : Boolean = false,
    val message : String? = null,
) {
    /**
     * This cast runs on construction and on every copy. It throws unless onboardingUi.selectedCity is a
     * CityVmUi.
     */
    val titleText = "Ваш регион ${(onboardingUi.selectedCity as CityVmUi).name}?"
    /**
     * These labels are fixed and do not depend on the state.
     */
    val startButtonText = "Да"
    val endButtonText = "Нет"
    val actionText = "Включить уведомления"
    val descriptionText = "Выберите магазины, мы их поставим в верху списка и сообщим, когда появятся новые акции."

    /**
     * Leaves out isLoading, message and all the text fields.
     */
    override fun toString() =
        "State(onboardingUi=$onboardingUi, isCitiesPickerShowed=$isCitiesPickerShowed, companiesPickerCityVmUi=$companiesPickerCityVmUi, selectedCompanyIds=$selectedCompanyIds, isSaveButtonActive=$isSaveButtonActive)"
}
