/*
 * Signs in to StandInBackend and collects TokenResultFlow for company 1. The flow must emit
 * exactly one value, because single() fails on zero or several. That value must be an AdBlock
 * whose items have the image types cover, page, page in that order, each with an image URL
 * containing "catalog".
 */
package app.remote.flow

import ad.block.AdBlock
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.company.StandInBackend
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** A company's catalogue pages come from companies/getCatalogs and their image types. */
@RunWith(AndroidJUnit4::class)
@Config(instrumentedPackages = ["app.remote.flow"])
class CatalogPagesTest {
    @Test
    fun catalogueOfACompanyIsItsPagesCoverFirst() = runBlocking {
        StandInBackend.signIn()
        val emitted = mutableListOf<Any>()
        TokenResultFlow(1).collect { emitted += it }

        val catalogue = emitted.single() as AdBlock
        assertEquals(listOf("cover", "page", "page"), catalogue.items.map { it.imageType })
        assertTrue(catalogue.items.all { it.imageUrl.contains("catalog") })
    }
}
