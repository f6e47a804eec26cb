/*
 * Scrolls the host activity's list so that the row for the tapped marker's cluster item sits at
 * the top, but only when the layer has a click handler set.
 */
package app.ui2

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.scanmap.ClusterItem as CompanyPoint
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.dormedor.skorolek.controllers.CompanyMapActivity

class MarkerClickListener(val host: MapMarkerLayer) : GoogleMap.OnMarkerClickListener {
    override fun onMarkerClick(marker: Marker): Boolean {
        val layer = host
        val handler = layer.clickHandler
        if (handler != null) {
            val item = layer.getClusterItem(marker) as CompanyPoint?
            val activity = layer.activity
            val index = activity.items.indexOf(item)
            val lm = (activity.binding.list as RecyclerView).layoutManager as LinearLayoutManager
            lm.scrollToPositionWithOffset(index, 0)
        }

        // Returning false lets the map carry out its default marker-click behaviour as well.
        return false
    }
}
