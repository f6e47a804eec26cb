package ads2

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class AdPlacementTest {
    @Test
    fun everyKeyFindsItsPlacementAndUnknownKeysFindNone() {
        // The key written for a placement (value) must lead back to it, as the ad-limit rows do.
        for (placement in AdPlacement.entries) {
            assertEquals(placement, AdPlacement.find(placement.value()))
        }
        assertEquals(AdPlacement.PRODUCT_CARD, AdPlacement.find("product_card"))
        assertNull(AdPlacement.find("feed"))
        assertNull(AdPlacement.find(null))
    }
}
