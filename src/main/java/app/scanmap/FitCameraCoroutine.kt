package app.scanmap

import app.ui3.BottomSheetState
import com.dormedor.skorolek.controllers.CompanyMapActivity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.clustering.ClusterManager

/**
 * Hands the loaded branch items to the cluster manager and moves the camera over all of them; a
 * company without branches is shown around the centre the server sent.
 */
class FitCameraCoroutine(
    private val activity: CompanyMapActivity,
    private val manager: ClusterManager<ClusterItem>,
    private val map: GoogleMap,
    private val builder: LatLngBounds.Builder,
    private val state: BottomSheetState,
) {
    fun run() {
        manager.addItems(activity.items)
        manager.cluster()
        if (activity.items.isEmpty()) {
            val center = state.centerLatLon
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(center.lat, center.lon), 11f))
        } else {
            val padding = (48 * activity.resources.displayMetrics.density).toInt()
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), padding))
        }
    }
}
