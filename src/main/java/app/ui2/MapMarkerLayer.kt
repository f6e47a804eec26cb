package app.ui2

import app.scanmap.ClusterItem
import com.dormedor.skorolek.controllers.CompanyMapActivity
import com.google.android.gms.maps.GoogleMap
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer

/**
 * The company map's cluster renderer as MarkerClickListener reads it: [activity] is the map screen,
 * [clickHandler] the branch click handler last given to setOnClusterItemClickListener (the library
 * keeps its own copy private), and getClusterItem maps a marker back to its branch.
 */
class MapMarkerLayer(val activity: CompanyMapActivity, map: GoogleMap, clusterManager: ClusterManager<ClusterItem>) :
    DefaultClusterRenderer<ClusterItem>(activity, map, clusterManager) {
    var clickHandler: ClusterManager.OnClusterItemClickListener<ClusterItem>? = null

    override fun setOnClusterItemClickListener(listener: ClusterManager.OnClusterItemClickListener<ClusterItem>?) {
        super.setOnClusterItemClickListener(listener)
        clickHandler = listener
    }
}
