/*
 * Builds the info window body for a map marker, using the default frame and a layout inflated anew
 * on each call. It finds the cluster item behind the marker through the activity's map controller
 * and fills in the address, distance and open status from its branch. The first time a branch is
 * shown, it schedules a delayed entry in the activity's cache and then refreshes the marker. Later
 * calls find that key and schedule nothing more.
 */
package app.scanmap

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.norsara.launchOnDefault
import app.norsara.launchOnMain
import app.messaging.MessageUtils.logMessage
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.dormedor.skorolek.R
import com.dormedor.skorolek.controllers.CompanyMapActivity
import kotlinx.coroutines.delay

class MarkerInfoWindowAdapter(
    private val activity: CompanyMapActivity,
) : GoogleMap.InfoWindowAdapter {
    override fun getInfoWindow(marker: Marker): View? {
        // Returning null here makes Google Maps draw its default window frame and ask
        // getInfoContents for the body.
        return null
    }

    override fun getInfoContents(marker: Marker): View {
        val context = activity.activity
        val mContents: View =
            (activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                R.layout.company_map_info_window,
                null
            )

        val loading = mContents.findViewById<TextView>(R.id.v_loading)
        val address = mContents.findViewById<TextView>(R.id.v_address)
        val distance = mContents.findViewById<TextView>(R.id.v_distance)
        val openStatus = mContents.findViewById<TextView>(R.id.v_open)

        // A null controller or an unknown marker both leave branch null and lead to the error view
        // below.
        val item = activity.mapController?.getClusterItem(marker)
        val branch = item?.branch
        if (branch == null) {
            loading.visibility = View.VISIBLE
            loading.text = "Ошибка"
            address.visibility = View.GONE
            distance.visibility = View.GONE
            openStatus.visibility = View.GONE
            logMessage(activity.TAG + " не cluster item")

            return mContents
        }
        val text = branch.distanceNote

        // Presence of the key is the flag, since the stored value is always null.
        if (!activity.cache.containsKey(branch)) {
            loading.visibility = View.GONE

            // Mark the branch as cached after a pause, then refresh the marker
            launchOnDefault {
                // The one-second pause runs off the main thread and only delays the cache entry
                // and refresh.
                delay(1000)
                activity.cache[branch] = null
                launchOnMain {
                    // A refresh is needed to update the window, because Google Maps draws an info
                    // window as a static image.
                    MarkerRefreshCoroutine(
                        marker
                    ).run()
                }
            }
        } else {
            loading.visibility = View.GONE
        }
        address.text = branch.address
        if (text == null) {
            distance.visibility = View.GONE
        } else {
            distance.visibility = View.VISIBLE
            distance.text = text
        }
        val open = branch.openNote
        if (open == null) {
            openStatus.visibility = View.GONE
        } else {
            openStatus.text = open

            // Same colour rule as the list rows: green only when isOpen is true, red when it is
            // false or null.
            openStatus.setTextColor(
                if (branch.isOpen == true) ContextCompat.getColor(
                    context,
                    R.color.md_green_700
                ) else ContextCompat.getColor(context, R.color.md_red_900)
            )

            openStatus.visibility = View.VISIBLE

        }
        return mContents
    }
}
