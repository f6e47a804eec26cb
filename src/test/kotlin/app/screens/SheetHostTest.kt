/*
 * Checks SheetHost's opening rules by counting its sheets after each call, with an in-memory
 * database opened before each test.
 */
package app.screens

import androidx.test.ext.junit.runners.AndroidJUnit4
import ads2.AdPlacement
import app.discount.CompanyUi2
import data.cache.openInMemoryDatabase
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** The navigation host's rules for opening a shop and a screen (the layer every job opens its screens through). */
@RunWith(AndroidJUnit4::class)
class SheetHostTest {
    @Before
    fun setUp() = openInMemoryDatabase()

    private fun company(discounts: Int, scans: Int) =
        CompanyUi2(7, "Лента", "", "лента", 0, 0, discounts, scans, 0, "")

    @Test
    fun aShopWithoutDiscountsOpensNoScreenWhileOneWithDiscountsOrScansOpensOne() {
        val host = SheetHost()
        // Scans alone do not count: a shop with zero discounts opens no sheet.
        host.showCompany(company(discounts = 0, scans = 3))
        assertEquals(0, host.sheets.size)

        host.showCompany(company(discounts = 5, scans = 0))
        // The same shop, id 7, opens twice and gives two sheets, so repeat opens are not merged.
        host.showCompany(company(discounts = 5, scans = 2))
        assertEquals(2, host.sheets.size)
    }

    @Test
    fun aPlacementWithoutAnInterstitialLimitOpensItsScreenAtOnce() {
        val host = SheetHost()
        host.showScreen(AdPlacement.BASKET) {}
        // A screen with no placement also opens at once.
        host.showScreen {}
        assertEquals(2, host.sheets.size)
    }
}
