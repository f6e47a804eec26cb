package app.remote.flow

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.company.StandInBackend
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
// Shares the sandbox of the other stand-in server tests (the base URL is read once per sandbox).
@Config(instrumentedPackages = ["app.companymap"])
class CompanySectionsTest {
    /** The company screen's sections come from sections/getByCompany with the stored token. */
    @Test
    fun companySectionsStartWithAllOfItsDiscounts() {
        StandInBackend.signIn()
        val sections = runBlocking { tokenedPagesFlow(1).first() }
        assertEquals("last_discounts", sections.first().type)
    }
}
