package app.user

import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = ProcAppLinkApiResponseSerializer::class)
data class ProcAppLinkApiResponse(

    val companies: List<ProcCompanyInfoApiModel>
) {
    companion object {
        val serializers = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION) {
                ListSerializer(ProcCompanyInfoApiModelSerializer)
            }
        )
    }
}
