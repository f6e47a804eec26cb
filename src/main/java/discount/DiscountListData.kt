package discount

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = DiscountListDataSerializer::class)
data class DiscountListData(
    val nextUri: String?,
    val discounts: List<DiscountLink>,
) {
    companion object {
        /**
         * Only index 1 is filled. Index 0, next_uri, uses a built-in serializer. PUBLICATION lets
         * concurrent first calls each build the list serializer, but all callers then see one
         * stored value.
         */
        val childSerializers =
            arrayOfNulls<Lazy<KSerializer<*>>>(2).apply {
                this[1] = lazy(LazyThreadSafetyMode.PUBLICATION) {
                    val item = DiscountLink.serializer()
                    ListSerializer(item)
                }
            }
    }
}
