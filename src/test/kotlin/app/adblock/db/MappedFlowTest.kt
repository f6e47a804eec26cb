package app.adblock.db

import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class MappedFlowTest {

    @Test
    fun storedSettingsAreReadAsFlagNumberAndNonNullValues() = runBlocking {
        // A flag stored as "1"/"0" reads as a Boolean; a missing one reads as false.
        assertEquals(listOf(true, false, false), MappedFlow<Boolean>(flowOf("1", "0", null), 0).toList())
        // A number setting reads as an Int; missing or non-numeric text gives null.
        assertEquals(listOf(1209600, null, null), MappedFlow<Int?>(flowOf("1209600", "x", null), 1).toList())
        // Kind 4 only drops nulls.
        assertEquals(listOf("a", "b"), MappedFlow<String>(flowOf("a", null, "b"), 4).toList())
    }
}
