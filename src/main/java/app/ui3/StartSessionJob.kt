package app.ui3

import app.util.CommonHelpers
import app.basket.CompanyViewSq
import app.discount.CompanyUi2
import kotlinx.coroutines.withContext

class StartSessionJob(
    private val state: CompanyUi2
) {
    suspend fun run() {
        // The timestamp is taken before switching dispatcher, so it marks when the job ran.
        val companyView = CompanyViewSq(state.id, CommonHelpers.currentTimeSeconds())
        withContext(wi.p0_2.a) {
            sendCompanyView(companyView)
        }
    }
}
