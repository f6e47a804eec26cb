/*
 * Holds a nullable next_uri and a list of DiscountListItem entries; the companion keeps the list
 * serializer that DiscountListDataSerializer uses.
 */
package discount

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class DiscountListData(
    @SerialName("next_uri")
    val nextUri: String?,
    @SerialName("list")
    val discounts: List<DiscountListItem>,
) {
    companion object {
        /**
         * Only slot 1 is filled and slot 0 stays null. PUBLICATION mode may run the builder on
         * several threads, but one result is kept.
         */
        val childSerializers =
            arrayOfNulls<Lazy<KSerializer<*>>>(2).apply {
                this[1] = lazy(LazyThreadSafetyMode.PUBLICATION) {
                    val item = DiscountListItem.serializer()
                    ListSerializer(item)
                }
            }
    }
}
