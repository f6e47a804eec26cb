/*
 * Handles a tap on a branch row: it opens the sheet, scrolls the list so that row sits at the top,
 * animates the map to the branch at zoom 17, and starts a delayed focus on that branch.
 */
package app.scanmap

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.norsara.launchOnDefault
import app.company.Filial as Branch
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.dormedor.skorolek.controllers.CompanyMapActivity

class CompanyItemClickListener(private val activity: CompanyMapActivity,
                               private val position: Int,
                               private val company: Branch) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.apply {
            toggleSheet(true)
            (binding.list.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)

            // The focus runs through launchOnDefault, so its 1.5 s wait does not block onClick.
            // The camera animation below starts right away, and it is skipped when map is null.
            launchOnDefault {
                DelayedCompanyFocus(activity, company).run()
            }
            map?.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(company.lat, company.lon), 17f))
        }
    }
}
