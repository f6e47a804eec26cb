package app.ui3

import app.model.MapCenter
import app.model.MapPoint

/** A company's map: its title, branches and centre. */
data class CompanyMap(val title: String, val points: List<MapPoint>, val center: MapCenter)
