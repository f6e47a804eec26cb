package unnamed

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.company.StandInBackend
import app.discount.CompanyUi2
import app.ui3.CardsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stub.server.ApiServer

@RunWith(AndroidJUnit4::class)
// Shares the sandbox of the other stand-in server tests (the base URL is read once per sandbox).
@Config(instrumentedPackages = ["app.companymap"])
class CompaniesRefreshTest {
    /**
     * Pulling the companies section (CompaniesSectionShared's refresh) loads the companies of
     * companies2/getCompanies into the shared list, with pin state, and ends the reloading state.
     */
    @Test
    fun pullToRefreshReloadsTheCompaniesFromTheServer() {
        val token = StandInBackend.signIn()
        StandInBackend.get("companies2/pin?token=$token&to_pin=1&company_id=2")
        CompanyUi2.companies.value = null
        val vm = CardsViewModel()

        RefreshAction(vm, 0)()
        val deadline = System.currentTimeMillis() + 10_000
        while (CompanyUi2.companies.value == null || vm.state.value.isCompaniesReloading) {
            check(System.currentTimeMillis() < deadline) { "companies not reloaded" }
            Thread.sleep(20)
        }

        val served = ApiServer.Json.list(StandInBackend.get("companies2/getCompanies?token=$token")["companies"])
            .map { ApiServer.Json.i(ApiServer.Json.obj(it)["id"]) }
        val listed = CompanyUi2.companies.value!!
        assertEquals(served, listed.map { it.id })
        assertEquals(listOf(2), listed.filter { it.pinned }.map { it.id })
        assertFalse(vm.state.value.isCompaniesReloading)
    }
}
