// citiesList is internal to the app's screens
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.screens

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.cities.CityModel
import app.company.StandInBackend
import app.ui3.ListLoadViewModel
import com.dormedor.skorolek.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import stub.server.ApiServer
import ui.UiTokens

@RunWith(AndroidJUnit4::class)
// Shares the sandbox of the other stand-in server tests (the base URL is read once per sandbox).
@Config(instrumentedPackages = ["app.companymap"])
class CitiesListTest {
    @get:Rule
    val compose = createComposeRule()

    private fun serverCityId(token: String): Int =
        ApiServer.Json.i(ApiServer.Json.obj(StandInBackend.get("profile2/auth?token=$token")["city"])["id"])

    /** The city picker lists the cities its view model loaded, and a tapped city becomes the user's city on the server. */
    @Test
    fun tappedCityOfThePickerIsSavedOnTheServer() {
        val token = StandInBackend.signIn()
        val vm = FactoryLambda(0)() as ListLoadViewModel
        vm.onStart()
        val state = runBlocking { withTimeout(10_000) { vm.state.first { it.citiesUi.isNotEmpty() } } }
        val chosen = state.citiesUi.filterIsInstance<CityModel>().first { it.id != serverCityId(token) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()

        compose.setContent {
            val colors = UiTokens.localColors.current
            LazyColumn { citiesList(state, activity, colors) }
        }
        compose.onNodeWithText(chosen.name).performClick()

        compose.waitUntil(10_000) { serverCityId(token) == chosen.id }
    }
}
