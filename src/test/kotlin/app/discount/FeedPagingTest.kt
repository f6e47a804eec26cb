/*
 * Walks one section's feed through StandInApi. It requests page 1 sorted by price, then follows
 * each next_uri until a page returns none. Along the way it checks that only page 1 has a header
 * and that no discount id repeats across pages. A second test checks ascending and descending
 * price order on page 1.
 */
package app.discount

import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The feed of a section, page 1 then the following pages through next_uri, until it ends. */
@RunWith(AndroidJUnit4::class)
class FeedPagingTest {
    /**
     * Header rows are filtered out first, since they have no discount for the !! calls.
     */
    private fun ids(page: discount.DiscountListData) =
        page.discounts.filter { it.type == "discount" }.map { it.data!!.discount!!.id }

    /**
     * The first page is requested with a sort; later pages pass null and use the url as given.
     */
    private suspend fun StandInApi.page(url: String, sort: String?) =
        api.searchDiscounts(url, token, null, sort, null, null, null, null, null).data.listData

    @Test
    fun nextUriLoadsTheFollowingPagesUntilTheFeedEnds() = StandInApi().use { s ->
        runBlocking {
            val first = s.page("discounts/list", "price")
            assertEquals("header", first.discounts.first().type)
            val seen = ids(first).toMutableList()
            // assertNotNull fails the test when page 1 is already the last; let then yields the
            // uri itself.
            var next: String? = assertNotNull(first.nextUri).let { first.nextUri }
            var pages = 1
            while (next != null) {
                val page = s.page(next, null)
                assertTrue("later pages carry no header", page.discounts.none { it.type == "header" })
                seen += ids(page)
                next = page.nextUri
                pages++
            }
            // pages counts page 1, so a value of at least 2 means at least one next_uri was
            // followed.
            assertTrue(pages >= 2)
            assertEquals("no discount twice", seen.size, seen.toSet().size)
        }
    }

    @Test
    fun sortByPriceOrdersTheFirstPageByNewPrice() = StandInApi().use { s ->
        runBlocking {
            // mapNotNull drops rows without a discount, such as the header, before the order
            // check.
            val prices = s.page("discounts/list", "price").discounts
                .mapNotNull { it.data?.discount?.priceNew }
            assertEquals(prices.sorted(), prices)
            val desc = s.page("discounts/list", "price_desc").discounts
                .mapNotNull { it.data?.discount?.priceNew }
            assertEquals(desc.sortedDescending(), desc)
        }
    }
}
