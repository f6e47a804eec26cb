/*
 * Checks that recording company views keeps one row per company. Three views go through
 * sendCompanyView: two for company 7 and one for company 9. The stored rows are then read back
 * sorted by company id.
 */
package app.adblock.db

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.basket.CompanyViewSq
import app.core.getDatabase
import data.cache.openInMemoryDatabase
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import kotlinx.coroutines.runBlocking
import org.junit.runner.RunWith

/** Opening a company records the view (StartSessionJob's SendCompanyView); a company seen again keeps one row with the new time. */
@RunWith(AndroidJUnit4::class)
class CompanyViewUpsertTest {
    @Before
    fun openDatabase() = openInMemoryDatabase()

    @Test
    fun aSecondViewOfACompanyRefreshesItsTime() {
        runBlocking {
            sendCompanyView(CompanyViewSq(7, 100))
            sendCompanyView(CompanyViewSq(9, 150))
            // The second view of company 7, at time 200, replaces the time 100 from its first view
            // instead of adding a row.
            sendCompanyView(CompanyViewSq(7, 200))
        }

        val rows = getDatabase().companyViews.queryAll().executeAsList()
            .map { it as CompanyViewSq }
            .sortedBy { it.companyId }
        assertEquals(listOf(CompanyViewSq(7, 200), CompanyViewSq(9, 150)), rows)
    }
}
