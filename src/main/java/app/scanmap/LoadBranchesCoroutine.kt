/*
 * Waits for the activity's shared load job, then fills the title and branch list, and finally pads
 * the list's bottom.
 */
package app.scanmap

import android.app.ProgressDialog
import app.norsara.launchOnDefault
import app.norsara.launchOnMain
import com.dormedor.skorolek.controllers.CompanyMapActivity
import kotlinx.coroutines.delay

class LoadBranchesCoroutine(
    private val activity: CompanyMapActivity,
    private val dialog: ProgressDialog,
    private val adapter: BranchListAdapter
) {
    suspend fun run() {
        // Awaiting first keeps the progress dialog on screen until the state is available.
        val state = activity.loadJob.await()
        dialog.dismiss()
        activity.binding.title.text = state.bottomSheetTitle
        adapter.items = state.filials
        adapter.notifyDataSetChanged()
        launchOnDefault {
            delay(100)
            // Leave room at the bottom of the list once it has been laid out
            launchOnMain {
                activity.binding.list.setPadding(
                    0,
                    0,
                    0,
                    activity.binding.list.height - (activity.resources.displayMetrics.density * 64).toInt()
                )
            }
        }
    }
}
