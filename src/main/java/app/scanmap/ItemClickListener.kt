package app.scanmap

import androidx.recyclerview.widget.LinearLayoutManager
import com.dormedor.skorolek.controllers.CompanyMapActivity
import com.google.maps.android.clustering.ClusterManager

/**
 * A tapped marker scrolls the branch list to its branch. Returning false lets the map centre the
 * marker and open its info window as usual.
 */
class ItemClickListener(private val activity: CompanyMapActivity) : ClusterManager.OnClusterItemClickListener<ClusterItem> {
    override fun onClusterItemClick(item: ClusterItem): Boolean {
        val position = (activity.binding.list.adapter as BranchListAdapter).items.indexOf(item.branch)
        if (position >= 0) {
            (activity.binding.list.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
        }
        return false
    }
}
