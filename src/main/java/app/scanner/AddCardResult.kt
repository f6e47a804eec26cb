package app.scanner

import android.net.Uri
import app.di.FileUtils
import app.report.AddCardData
import app.ui3.UrlFetcher
import cards.AddCardListener
import kotlinx.coroutines.launch

/**
 * Receives the card scanner's outcome for a store ([config]): the scanned code, or else the number typed by hand,
 * completes the store's card API (AddCardData.manualSupported, the server's add_data.api) and is requested as a
 * server-given card URL is (UrlFetcher): the answer, the new cards config, becomes the cards cache that the cards
 * list shows. An empty outcome (scan cancelled) saves nothing. [onDone] runs afterwards.
 */
internal class AddCardResult(
    private val config: AddCardData,
    private val onDone: () -> Any?,
) : AddCardListener {
    override fun cardResult(code: String?, zxingType: String?, imagePath: String?, manual: String?) {
        val number = code ?: manual
        FileUtils.appScope().launch {
            if (!number.isNullOrEmpty()) UrlFetcher(config.manualSupported + Uri.encode(number)).fetch()
            onDone()
        }
    }
}
