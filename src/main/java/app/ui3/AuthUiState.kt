/*
 * Immutable state holder for a push token, section items, optional onboarding and company values;
 * toString prints it under the name AuthUi.
 */
package app.ui3

import app.discount.CompanyUi2
import app.onboarding.OnboardingUi as ResultCallback

data class AuthUiState(
    @JvmField val fcmToken: String?,
    @JvmField val sectionItems: List<*>,
    @JvmField val onboardingUi: ResultCallback?,
    @JvmField val companyUiForPush: CompanyUi2?,
) {
    override fun toString(): String =
        "AuthUi(fcmToken=$fcmToken, sectionItems=$sectionItems, onboardingUi=$onboardingUi" +
            ", companyUiForPush=$companyUiForPush)"
}
