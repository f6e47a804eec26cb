/*
 * Immutable screen snapshot of the auth and loading UI states and two nullable strings, with
 * data-class equality and copy.
 */
package app.ui3


data class ScreenState(
    val authUi: AuthUiState?,
    val loadingUi: LoadingUi?,
    val adDisableYaAd: String?,
    val cardsCache: String?
) {
    // Printed under the short State name.
    override fun toString(): String =
        "State(authUi=$authUi, loadingUi=$loadingUi, adDisableYaAd=$adDisableYaAd, cardsCache=$cardsCache)"
}
