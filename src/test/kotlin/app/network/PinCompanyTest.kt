package app.network

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.company.StandInBackend
import app.remote.flow.ItemApiHolder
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
class PinCompanyTest {
    private fun pinTime(token: String, companyId: Int): Long {
        val companies = ApiServer.Json.list(StandInBackend.get("companies2/getCompanies?token=$token")["companies"])
        val company = companies.map { ApiServer.Json.obj(it) }.first { ApiServer.Json.i(it["id"]) == companyId }
        return (company["pin_time"] as Number).toLong()
    }

    /** The pin request (companies2/pin) pins a shop among "my shops" and unpins it again. */
    @Test
    fun pinThenUnpinRoundTripsOnTheServer() {
        val token = StandInBackend.signIn()
        assertEquals(0L, pinTime(token, 1))

        runBlocking { ItemApiHolder.service.pinCompany(token, "1", 1) }
        assertTrue(pinTime(token, 1) > 0)

        runBlocking { ItemApiHolder.service.pinCompany(token, "0", 1) }
        assertEquals(0L, pinTime(token, 1))
    }
}
