package app.scanner

import android.net.Uri
import android.os.Bundle
import app.di.FileUtils
import app.report.AddCardData
import app.ui3.UrlFetcher
import cards.AddCardListener
import kotlinx.coroutines.launch

/**
 * Receives the card scanner's outcome for a store ([config]): the scanned code, or else the number typed by hand,
 * completes the store's card API (AddCardData.manualSupported, the server's add_data.api) and is requested as a
 * server-given card URL is (UrlFetcher), followed by the [extras] as parameters (an own card's "title"): the answer,
 * the new cards config, becomes the cards cache that the cards list shows. An empty outcome (scan cancelled) saves
 * nothing. [onDone] runs afterwards.
 */
internal class AddCardResult(
    private val config: AddCardData,
    private val onDone: () -> Any?,
    private val extras: Bundle? = null,
) : AddCardListener {
    override fun cardResult(code: String?, zxingType: String?, imagePath: String?, manual: String?) {
        val number = code ?: manual
        FileUtils.appScope().launch {
            if (!number.isNullOrEmpty()) UrlFetcher(config.manualSupported + Uri.encode(number) + params()).fetch()
            onDone()
        }
    }

    private fun params(): String =
        extras?.keySet().orEmpty().joinToString("") { "&" + it + "=" + Uri.encode(extras?.getString(it).orEmpty()) }
}
