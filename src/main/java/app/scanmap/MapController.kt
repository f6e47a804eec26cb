package app.scanmap

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer

/** Draws the branch markers with the company icon; the cluster manager looks items up by marker here. */
class MapController(
    context: Context,
    map: GoogleMap,
    manager: ClusterManager<ClusterItem>,
) : DefaultClusterRenderer<ClusterItem>(context, map, manager) {
    override fun onBeforeClusterItemRendered(item: ClusterItem, markerOptions: MarkerOptions) {
        markerOptions.icon(item.icon).title(item.title).snippet(item.snippet)
    }
}
