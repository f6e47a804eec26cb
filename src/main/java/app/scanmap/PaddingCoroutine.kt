package app.scanmap

import app.company.Filial
import com.dormedor.skorolek.controllers.CompanyMapActivity

/** Opens the info window of the branch's marker once the camera has reached it. */
class PaddingCoroutine(private val activity: CompanyMapActivity, private val branch: Filial) {
    fun run() {
        val controller = activity.mapController ?: return
        val item = activity.items.firstOrNull { it.branch == branch } ?: return
        controller.getMarker(item)?.showInfoWindow()
    }
}
