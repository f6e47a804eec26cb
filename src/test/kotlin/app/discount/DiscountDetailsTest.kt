/*
 * Takes the first discount row of the feed on StandInApi's own server, fetches its details by id
 * and compares them with the feed preview. use stops the server even when an assertion fails.
 */
package app.discount

import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** A discount of the feed opened by id gives its prices, images and similar discounts. */
@RunWith(AndroidJUnit4::class)
class DiscountDetailsTest {
    @Test
    fun detailsCarryPricesImagesAndSimilarDiscounts() = StandInApi().use { s ->
        runBlocking {
            val feed = s.api.searchDiscounts("discounts/list", s.token, null, null, null, null, null, null, null)
            // Only rows of type "discount" carry a discount; others, such as the header, would
            // fail the !! calls.
            val preview = feed.data.listData.discounts.first { it.type == "discount" }.data!!.discount!!

            val details = s.api.getDiscountDetails(s.token, preview.id).data

            assertEquals(preview.id, details.discountInfo.id)
            assertEquals(preview.priceNew, details.discountInfo.priceNew)
            assertEquals(preview.priceOld, details.discountInfo.priceOld)
            assertTrue(details.fullImages.isNotEmpty())
            assertTrue(details.desc.isNotBlank())
            val similar = details.similarList.my + details.similarList.others
            assertTrue(similar.isNotEmpty())
            // The opened discount must not appear among its own similar discounts.
            assertTrue(similar.none { it.discount!!.id == preview.id })
        }
    }
}
