package app.ui3

import app.remote.flow.ItemApiHolder
import prefs.PrefKey

object FeedUtils {
    /**
     * Loads the company's branches (filials/getByCompany) with the stored token: the sheet title,
     * the branch list in the server's order and the map centre.
     */
    suspend fun loadState(companyId: Int): BottomSheetState {
        val data = ItemApiHolder.service.getCompanyMap(companyId, PrefKey.token.read() ?: "").data
        return BottomSheetState(data.bottomSheetTitle, data.filials, data.centerLatLon)
    }
}
