package app.scanmap

import app.company.Filial
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem as MapsClusterItem

/** One branch on the company map; every marker carries the company's icon. */
class ClusterItem(val branch: Filial, val icon: BitmapDescriptor) : MapsClusterItem {
    override fun getPosition(): LatLng = LatLng(branch.lat, branch.lon)

    override fun getTitle(): String = branch.addressShort

    override fun getSnippet(): String = branch.address

    override fun getZIndex(): Float? = null
}
