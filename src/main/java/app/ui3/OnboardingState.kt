package app.ui3

import app.result.ResultCallback

data class OnboardingState(
    val onboardingUi : ResultCallback,
    val isCitiesPickerShowed : Boolean,
    val companiesPickerCityVmUi : CityVmUi?,
    val selectedCompanyIds : Set<Int>,
    val isSaveButtonActive : Boolean,
) {
    /**
     * This cast runs on construction and on every copy. It throws unless onboardingUi.value is a
     * CityVmUi.
     */
    val headerText = "Ваш регион ${(onboardingUi.value as CityVmUi).name}?"
    val positiveText = "Да"
    val negativeText = "Нет"
    val actionText = "Включить уведомления"
    val descriptionText = "Выберите магазины, мы их поставим в верху списка и сообщим, когда появятся новые акции."

    /**
     * Lists only the constructor values, not the fixed texts.
     */
    override fun toString() =
        "State(onboardingUi=$onboardingUi, isCitiesPickerShowed=$isCitiesPickerShowed, companiesPickerCityVmUi=$companiesPickerCityVmUi, selectedCompanyIds=$selectedCompanyIds, isSaveButtonActive=$isSaveButtonActive)"
}
