package serializers

import app.city.CityApiModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The first-run step the server asks for: the city it guessed and the cities to pick from. */
@Serializable
data class OnboardingInfo(
    @SerialName("city_id") val cityId: Int,
    val cities: List<CityApiModel>
)
