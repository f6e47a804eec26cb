package app.ui3

import app.discount.AuthData
import app.discount.NotifEnabled

/**
 * Equality and hashCode are still generated over all eleven fields.
 */
data class MainState(
    @JvmField val authData: AuthData?,
    @JvmField val companiesUi: List<*>,
    @JvmField val companyViews: List<*>,
    @JvmField val cardsCache: String?,
    @JvmField val notifEnabled: NotifEnabled?,
    @JvmField val isIosTrackingEnabled: Boolean?,
    @JvmField val isCompaniesReloading: Boolean,
    @JvmField val adDisableTimeLeft: Int?,
    @JvmField val companiesAddCard: List<*>?,
    @JvmField val showMyNorsaRa: Boolean,
    @JvmField val listItems: List<*>,
    // The loaded cards info; null until something loads it.
    @JvmField val data: CardsInfo? = null,
) {
    /**
     * Prints the name State rather than MainState, the same label other state classes use.
     */
    override fun toString(): String =
        "State(authData=$authData, companiesUi=$companiesUi, companyViews=$companyViews, cardsCache=$cardsCache" +
            ", notifEnabled=$notifEnabled, isIosTrackingEnabled=$isIosTrackingEnabled" +
            ", isCompaniesReloading=$isCompaniesReloading, adDisableTimeLeft=$adDisableTimeLeft" +
            ", companiesAddCard=$companiesAddCard, showMyNorsaRa=$showMyNorsaRa, listItems=$listItems)"
}
