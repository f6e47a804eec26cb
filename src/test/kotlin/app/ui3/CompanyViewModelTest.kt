package app.ui3

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.cards.ShopFavoriteAction
import app.company.StandInBackend
import app.discount.CompanyUi2
import app.discount.RecentItem
import app.discount.TitledCard
import app.remote.flow.TokenListFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stub.server.ApiServer
import ui.SubscriptionDisposer

@RunWith(AndroidJUnit4::class)
// Shares the sandbox of the other stand-in server tests (the base URL is read once per sandbox).
@Config(instrumentedPackages = ["app.companymap"])
class CompanyViewModelTest {
    /**
     * The company screen's view model, as CompanyFsShared has ShopFavoriteAction create it,
     * shows the company's sections of sections/getByCompany: all its discounts first, then one
     * card per rubric.
     */
    @Test
    fun startedCompanyScreenHoldsTheServersSections() {
        val token = StandInBackend.signIn()
        var companies: List<CompanyUi2> = emptyList()
        @Suppress("UNCHECKED_CAST")
        runBlocking { TokenListFlow().collect(FlowCollector { companies = it as List<CompanyUi2> }) }
        val company = companies.first { it.id == 1 }

        val vm = ShopFavoriteAction(company, 1)() as CompanyViewModel
        vm.onStart()
        val items = try {
            runBlocking { withTimeout(10_000) { vm.state.first { it.sectionItems.isNotEmpty() } } }.sectionItems
        } finally {
            // The screen leaves composition: its collectors (of the shared pin messages among them) stop, as on a device.
            SubscriptionDisposer(vm).dispose()
        }

        val served = ApiServer.Json.list(StandInBackend.get("sections/getByCompany?token=$token&company_id=1")["list"])
            .map { ApiServer.Json.obj(it) }
        assertEquals(served.size, items.size)
        assertTrue(items.first() is RecentItem)
        val rubricTitles = served.filter { it["_type"] == "rubric1" }.map { ApiServer.Json.obj(it["data"])["title"] }
        assertEquals(rubricTitles, items.filterIsInstance<TitledCard>().map { it.title })
    }
}
