package app.discount

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The price line of a discount: grouped digits, the old price only above the new, percent titles hidden. */
class DiscountPriceUiTest {
    @Test
    fun pricesAreGroupedAndTheOldPriceShowsOnlyAboveTheNew() {
        val price = DiscountPriceUi(12345, 15000, "Цена за 1 кг", null)
        assertEquals("12 345", price.newPriceString)
        assertEquals("15 000", price.oldPriceString)
        assertTrue(price.hasTitle)

        assertNull(DiscountPriceUi(100, 100, null, null).oldPriceString)
        assertEquals("99", DiscountPriceUi(99, 120, null, null).newPriceString)
        // A title that is only the percentage ("-25%") is not shown; a null title neither.
        assertFalse(DiscountPriceUi(75, 100, "-25%", null).hasTitle)
        assertFalse(DiscountPriceUi(75, 100, null, null).hasTitle)
    }
}
