package app.norsara

import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import prefs.PrefKey

/** The version check MainActivity starts clears the cards cache once per new version code. */
@RunWith(AndroidJUnit4::class)
class VersionCheckTaskTest {
    @Test
    fun anOlderStoredVersionClearsTheCardsCacheOnceAndStoresTheNewCode() {
        PrefKey.lastVersionCode.saveInt(915)
        PrefKey.cardsCache.save("[{\"id\":1}]")

        runBlocking { VersionCheckTask().run() }
        assertNull(PrefKey.cardsCache.read())
        assertEquals(916, PrefKey.lastVersionCode.readInt())

        // Same version on the next start: the cache written since stays.
        PrefKey.cardsCache.save("[{\"id\":2}]")
        runBlocking { VersionCheckTask().run() }
        assertEquals("[{\"id\":2}]", PrefKey.cardsCache.read())
    }
}
