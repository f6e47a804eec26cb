/*
 * Bundles the city, flags and optional banner and slider data; authFlow holds the latest value and
 * is null until the first emit.
 */
package app.discount

import app.cities.CityModel
import kotlinx.coroutines.flow.MutableStateFlow

data class AuthData(
  val cityUi: CityModel,
  val flags: List<*>,
  val companiesCustomBannerUi: InstantParser?,
  val companiesCustomSliderUi: app.resource.SliderScope?,
) {
  companion object {
    val authFlow: MutableStateFlow<AuthData?> = MutableStateFlow(null)
  }
}
