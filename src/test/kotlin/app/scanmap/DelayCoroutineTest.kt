package app.scanmap

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.company.Filial
import app.company.StandInBackend
import app.companymap.CompanyData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stub.server.ApiServer

@RunWith(AndroidJUnit4::class)
// The app's Ktorfit reads its base URL once per sandbox: this configuration keeps these tests on a
// sandbox of their own, pointed at the stand-in server, apart from tests that point it elsewhere.
@Config(instrumentedPackages = ["app.companymap"])
class DelayCoroutineTest {
    /** The map screen's loader lists the company's branches from filials/getByCompany, in the server's order. */
    @Test
    fun loadsTheCompanyBranchesInTheServerOrder() {
        val token = StandInBackend.signIn()

        val state = runBlocking { DelayCoroutine(CompanyData(1, "Северный", "")).run() }

        val served = StandInBackend.get("filials/getByCompany?id=1&token=$token")
        val names = ApiServer.Json.list(served["list"]).map { ApiServer.Json.obj(it)["name"] }
        @Suppress("UNCHECKED_CAST")
        val filials = state.filials as List<Filial>
        assertTrue(names.isNotEmpty())
        assertEquals(names, filials.map { it.addressShort })
        assertEquals(served["bottom_sheet_title"], state.bottomSheetTitle)
        assertTrue(filials.all { it.openNote != null })
    }
}
