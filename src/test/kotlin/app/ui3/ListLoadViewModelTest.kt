package app.ui3

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.cities.CityModel
import app.company.StandInBackend
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stub.server.ApiServer

@RunWith(AndroidJUnit4::class)
// The app's Ktorfit reads its base URL once per sandbox: this configuration keeps these tests on a
// sandbox of their own, pointed at the stand-in server, apart from tests that point it elsewhere.
@Config(instrumentedPackages = ["app.companymap"])
class ListLoadViewModelTest {
    /** The city picker's view model, once started, holds the cities of profile2/getCities in the server's order. */
    @Test
    fun startedPickerListsTheServersCities() {
        val token = StandInBackend.signIn()
        val vm = ListLoadViewModel()

        vm.onStart()
        val state = runBlocking { withTimeout(10_000) { vm.state.first { it.citiesUi.isNotEmpty() } } }

        val served = ApiServer.Json.list(StandInBackend.get("profile2/getCities?token=$token")["all"]).map {
            val c = ApiServer.Json.obj(it)
            CityModel(ApiServer.Json.i(c["id"]), c["name"] as String, c["name2"] as String)
        }
        assertEquals(served, state.citiesUi)
    }
}
