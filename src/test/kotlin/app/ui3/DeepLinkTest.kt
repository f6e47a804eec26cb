/*
 * Parses link strings into Uri objects and passes their path segments and path to handleDeepLink.
 * The stored basket import hash is then read back to see which links set it.
 */
package app.ui3

import android.net.Uri
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import prefs.PrefKey

/** The deep-link handler MainActivity.handleDeepLink launches with the URI's path segments. */
@RunWith(AndroidJUnit4::class)
class DeepLinkTest {
    private fun open(link: String) {
        val uri = Uri.parse(link)
        // handleDeepLink suspends, so runBlocking makes each open finish before the preference is
        // read.
        runBlocking { handleDeepLink(uri.pathSegments, uri.path.toString()) }
    }

    @Test
    fun aBasketLinkStoresItsHashForTheImportAndOtherLinksStoreNothing() {
        open("https://api.service.example/discounts/42")
        // A discount link leaves the import hash unset.
        assertNull(PrefKey.basketImportHash.read())

        open("https://api.service.example/basket/3f9a0c1d2e")
        // The segment after "basket" is stored as given.
        assertEquals("3f9a0c1d2e", PrefKey.basketImportHash.read())
    }
}
