package app.scanmap

import com.google.android.gms.maps.model.Marker

/** Redraws an open info window, so contents that arrived meanwhile show up. */
class MarkerRefreshCoroutine(private val marker: Marker) {
    fun run() {
        if (marker.isInfoWindowShown) {
            marker.hideInfoWindow()
            marker.showInfoWindow()
        }
    }
}
