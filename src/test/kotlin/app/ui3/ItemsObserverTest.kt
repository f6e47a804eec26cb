package app.ui3

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.cities.CityModel
import app.company.StandInBackend
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stub.server.ApiServer

@RunWith(AndroidJUnit4::class)
// The app's Ktorfit reads its base URL once per sandbox: this configuration keeps these tests on a
// sandbox of their own, pointed at the stand-in server, apart from tests that point it elsewhere.
@Config(instrumentedPackages = ["app.companymap"])
class ItemsObserverTest {
    private fun serverCityId(token: String): Int =
        ApiServer.Json.i(ApiServer.Json.obj(StandInBackend.get("profile2/auth?token=$token")["city"])["id"])

    /** Choosing a city saves it through profile2/upCity, then tells the picker it is done. */
    @Test
    fun chosenCityIsSavedOnTheServerAndTheSinkRunsOnce() {
        val token = StandInBackend.signIn()
        val before = serverCityId(token)
        val chosen = if (before == 2) 3 else 2
        var calls = 0

        runBlocking { ItemsObserver(CityModel(chosen, "Город", "Городе")) { calls++ }.observe() }

        assertEquals(chosen, serverCityId(token))
        assertEquals(1, calls)
    }

    /** A failed save (unknown city) is logged, not thrown, and the sink is not called. */
    @Test
    fun unknownCityLeavesTheServerCityAndSkipsTheSink() {
        val token = StandInBackend.signIn()
        val before = serverCityId(token)
        var calls = 0

        runBlocking { ItemsObserver(CityModel(9999, "Нигде", "Нигде")) { calls++ }.observe() }

        assertEquals(before, serverCityId(token))
        assertEquals(0, calls)
    }
}
