/*
 * Requests metrics for itemId with the stored token and emits one AdBlock built from the
 * response's images, optional config and block id.
 */
package app.remote.flow

import ad.block.AdBlock
import ad.block.AdImage
import prefs.PrefKey
import app.util.toAdConfigModel
import kotlinx.coroutines.flow.FlowCollector

class TokenResultFlow(private val itemId: Int) {

    suspend fun collect(collector: FlowCollector<Any>) {
        val token = PrefKey.token.read() ?: ""
        val wave = ResultServiceHolder.instance.requestMetricByKey(itemId, token)
        val dto = wave.data
        val images = dto.items.map { img ->
            AdImage(img.imageUrl, img.imageType)
        }
        // A missing adBlock leaves config null; otherwise null is passed as the converter's
        // argument.
        val config = dto.adBlock?.toAdConfigModel(null)
        collector.emit(AdBlock(images, config, dto.blockId))
    }
}
