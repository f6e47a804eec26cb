package app.ui3

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.company.StandInBackend
import app.discount.CompanyUi2
import app.remote.flow.TokenListFlow
import feature.company.CompanyFsShared
import feature.company.TogglePin
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
// Shares the sandbox of the other stand-in server tests (the base URL is read once per sandbox).
@Config(instrumentedPackages = ["app.companymap"])
class CompanyScreenPinTest {
    @get:Rule
    val compose = createComposeRule()

    /** J10: the company screen's pin button pins the shop, and its label follows "my shops". */
    @Test
    fun pinButtonPinsAndItsLabelFollows() {
        StandInBackend.signIn()
        CompanyUi2.messages.value = null
        @Suppress("UNCHECKED_CAST")
        runBlocking { TokenListFlow().collect(FlowCollector { CompanyUi2.companies.value = it as List<CompanyUi2> }) }
        val company = CompanyUi2.companies.value!!.first { it.id == 3 }

        compose.setContent { CompanyFsShared(company, { if (it is TogglePin) it.company.togglePin() }) }
        compose.onNodeWithText("Добавить в мои магазины").performClick()

        compose.waitUntil(10_000) { CompanyUi2.messages.value != null }
        compose.onNodeWithText("Убрать из моих магазинов").assertExists()
    }
}
