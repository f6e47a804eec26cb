/*
 * Renders the basket pill for one discount over a fresh database, taps it, then polls the stored
 * basket until the write shows up and checks that it holds that discount's id alone.
 */
package ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import ads.request.Database
import app.adblock.db.BasketDiscount
import app.adblock.db.LoadItemsCoroutine
import app.discount.DiscountPriceUi
import app.discount.DiscountUi
import data.cache.DatabaseCache
import data.cache.SchemaCallback
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** The basket pill of a feed row puts the row's discount into the basket. */
@RunWith(AndroidJUnit4::class)
class BasketButtonTest {
    @get:Rule
    val compose = createComposeRule()

    /**
     * Reads the basket rows straight from storage on each call; invokeSuspend returns Any?, hence
     * the unchecked cast to the row list.
     */
    @Suppress("UNCHECKED_CAST")
    private fun stored() = LoadItemsCoroutine(2, null).invokeSuspend(Unit) as List<BasketDiscount>

    @Test
    fun tapAddsTheRowDiscountToTheBasket() {
        // A null name gives an in-memory SQLite database, so each run starts with an empty basket
        // and no file is left behind; it is set before the content is shown and tapped.
        core.database = Database(DatabaseCache(FrameworkSQLiteOpenHelperFactory().create(
            SupportSQLiteOpenHelper.Configuration.builder(ApplicationProvider.getApplicationContext())
                .callback(SchemaCallback()).name(null).build()), null, 20))
        // The first argument, 7, is the discount id the final assertion expects back from the
        // basket.
        val ui = DiscountUi(
            7, "Молоко", "https://img/7.png", null, 3, "Магазин", "https://img/c3.png", "5",
            null, DiscountPriceUi(89, 120, null, null), null, null,
        )
        compose.setContent { BasketButton.BasketButtonContent(Modifier, ui.searchMeta) }

        compose.onNodeWithText("В список").performClick()
        // The stored row may appear only after performClick returns, so the check polls for up to
        // five seconds rather than reading once.
        compose.waitUntil(5_000) { stored().isNotEmpty() }
        assertEquals(listOf(7), stored().map { it.discountId })
    }
}
