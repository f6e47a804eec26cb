/*
 * Carries a company's logo URL and name, and can be built from decoded values plus a bitmask of
 * the fields that were read.
 */
package app.company

import kotlinx.serialization.Serializable

@Serializable
data class AddCompanyModel(
    val logoUrl: String,
    val name: String,
) {
    // Used by AddCompanyModelSerializer; fails when a required field was not read.
    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    constructor(seen: Int, logoUrl: String?, name: String?) : this(
        kotlin.run {
            // Mask 3 needs bits 0 and 1 both set; seen = 1 gives 1, not 3, so it throws.
            if (3 != (seen and 3)) {
                kotlinx.serialization.internal.throwMissingFieldException(seen, 3, AddCompanyModelSerializer.descriptor)
            }
            logoUrl!!
        },
        name!!
    )
}
