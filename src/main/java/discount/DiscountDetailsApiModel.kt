package discount

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/**
 * Constructor parameter order must match the element indices in DiscountDetailsApiModelSerializer.
 * Only detailLink has a default, so only its key may be missing.
 */
@Serializable(DiscountDetailsApiModelSerializer::class)
data class DiscountDetailsApiModel(
    val discountInfo: DiscountInfo,
    val fullImages: List<String>,
    val desc: String,
    val detailLink: DiscountLink? = null,
    val similarList: SimilarDiscounts,
    val adaptiveInlineAd: AdBlock?,
    val nativeAd: AdBlock?,
    val feedAd: AdBlock?,
) {
    /**
     * Indexed by element position. The array length must equal the descriptor's element count of
     * eight.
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
