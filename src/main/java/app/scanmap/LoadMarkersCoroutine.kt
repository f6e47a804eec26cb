/*
 * Turns the branches from the activity's shared load job into cluster items that all share one
 * circular company logo. It also collects every branch position into a bounds builder. Then, on
 * the main thread, it hands the manager, map, bounds and state to FitCameraCoroutine.
 */
package app.scanmap

import app.norsara.launchOnMain
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.dormedor.skorolek.controllers.CompanyMapActivity
import com.google.maps.android.clustering.ClusterManager

class LoadMarkersCoroutine(
    private val activity: CompanyMapActivity,
    private val manager: ClusterManager<ClusterItem>,
    private val map: GoogleMap
) {
    suspend fun run() {
        val state = activity.loadJob.await()
        val builder = LatLngBounds.Builder()

        // The company icon is loaded synchronously and used for every marker
        val bitmap = Glide.with(activity.activity).asBitmap()
            .load(CompanyMapActivity.companyData!!.logoUrl)
            .apply(RequestOptions.circleCropTransform())
            .submit(
                (12f * activity.resources.displayMetrics.density).toInt(),
                (12f * activity.resources.displayMetrics.density).toInt()
            )
            .get()
        val markerIcon = BitmapDescriptorFactory.fromBitmap(bitmap)

        for (branch in state.filials) {
            builder.include(LatLng(branch.lat, branch.lon))
            // Items are appended to the activity's list, so whatever it already held stays in
            // place.
            activity.items.add(ClusterItem(branch, markerIcon))
        }
        // Camera and map work is switched to the main thread, where GoogleMap calls must run.
        launchOnMain {
            FitCameraCoroutine(
                activity, manager, map, builder, state
            ).run()
        }
    }
}
