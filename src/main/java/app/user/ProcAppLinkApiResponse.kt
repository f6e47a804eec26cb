/*
 * Holds a list of companies, plus a companion array with one lazily built list serializer that
 * ProcAppLinkApiResponseSerializer reads by index.
 */
package app.user

import app.company.Company
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class ProcAppLinkApiResponse(

    val companies: List<Company>
) {
    companion object {
        val serializers = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION) {
                ListSerializer(Company.serializer())
            }
        )
    }
}
