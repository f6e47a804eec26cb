package app.discount

import app.cities.CityModel
import kotlinx.coroutines.flow.MutableStateFlow

internal data class AuthData(
  val cityUi: CityModel,
  val flags: List<*>,
  val companiesCustomBannerUi: CategoryBannerBinder?,
  val companiesCustomSliderUi: a2.e?,
) {
  companion object {
    /**
     * Holds null until the first emit, so collectors must handle null.
     */
    val authFlow: MutableStateFlow<AuthData?> = MutableStateFlow(null)
  }
}
