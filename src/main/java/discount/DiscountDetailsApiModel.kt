/*
 * Models one discount's detail payload under snake_case keys. The three ad slots may be null but
 * have no default, so their keys are still required; only detailLink defaults to null.
 */
package discount

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Serializable
data class DiscountDetailsApiModel(
    @SerialName("preview")
    val discountInfo: DiscountInfo,
    @SerialName("full_images")
    val fullImages: List<String>,
    val desc: String,
    @SerialName("detail_link")
    val detailLink: DiscountLink? = null,
    @SerialName("similar_lists")
    val similarList: SimilarDiscounts,
    @SerialName("adaptive_inline_ad")
    val adaptiveInlineAd: AdBlock?,
    @SerialName("native_ad")
    val nativeAd: AdBlock?,
    @SerialName("feed_ad")
    val feedAd: AdBlock?,
) {
    /**
     * DiscountDetailsApiModelSerializer reads entry 1 with !! for its descriptor, child list,
     * decoding and encoding, so that entry must stay non-null.
     */
    companion object {
        // Element serializers created lazily; only fullImages (index 1) needs one
        val serializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(String.serializer()) },
            null,
            null,
            null,
            null,
            null,
            null,
        )
    }
}
