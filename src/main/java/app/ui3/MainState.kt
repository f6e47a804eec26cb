/*
 * Immutable state bundling auth data, company lists, cached cards text, notification and tracking
 * flags and list items; a static copy lets Java callers pick fields by bit mask, and toString
 * lists every field except data.
 */
package app.ui3

import app.discount.AuthData
import app.discount.NotifEnabled

/**
 * copy below passes fields by position, so reordering them would shift which mask bit keeps which
 * field.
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
     * Because data is left out, two states that differ only in data print the same.
     */
    override fun toString(): String =
        "State(authData=$authData, companiesUi=$companiesUi, companyViews=$companyViews, cardsCache=$cardsCache" +
            ", notifEnabled=$notifEnabled, isIosTrackingEnabled=$isIosTrackingEnabled" +
            ", isCompaniesReloading=$isCompaniesReloading, adDisableTimeLeft=$adDisableTimeLeft" +
            ", companiesAddCard=$companiesAddCard, showMyNorsaRa=$showMyNorsaRa, listItems=$listItems)"

    /**
     * Example: mask 5 (bits 0 and 2) keeps state.authData and state.companyViews and takes the
     * other nine fields from the arguments. When bit 1, 2 or 10 is clear, the matching list
     * argument must be non-null, or !! throws NullPointerException.
     */
    companion object {
        /** copy() for the Java callers: bit i (0 to 10) of [mask] keeps field i of [state] instead; data is kept. */
        @JvmStatic
        fun copy(
            state: MainState, authData: AuthData?, companiesUi: List<*>?, companyViews: List<*>?, cardsCache: String?,
            notifEnabled: NotifEnabled?, isIosTrackingEnabled: Boolean?, isCompaniesReloading: Boolean,
            adDisableTimeLeft: Int?, companiesAddCard: List<*>?, showMyNorsaRa: Boolean, listItems: List<*>?, mask: Int,
        ) = state.copy(
            if (mask and 1 != 0) state.authData else authData,
            if (mask and 2 != 0) state.companiesUi else companiesUi!!,
            if (mask and 4 != 0) state.companyViews else companyViews!!,
            if (mask and 8 != 0) state.cardsCache else cardsCache,
            if (mask and 16 != 0) state.notifEnabled else notifEnabled,
            if (mask and 32 != 0) state.isIosTrackingEnabled else isIosTrackingEnabled,
            if (mask and 64 != 0) state.isCompaniesReloading else isCompaniesReloading,
            if (mask and 128 != 0) state.adDisableTimeLeft else adDisableTimeLeft,
            if (mask and 256 != 0) state.companiesAddCard else companiesAddCard,
            if (mask and 512 != 0) state.showMyNorsaRa else showMyNorsaRa,
            if (mask and 1024 != 0) state.listItems else listItems!!,
        )
    }
}
