package app.model

/** One branch on a company's map. */
data class MapPoint(
    val id: Int,
    val name: String,
    val address: String,
    val latitude: Double,
    val longitude: Double,
    val phone: String?,
    val schedule: String?
)

/** Where a company's map is centred. */
data class MapCenter(val latitude: Double, val longitude: Double) {
    companion object {
        val DEFAULT = MapCenter(0.0, 0.0)
    }
}
