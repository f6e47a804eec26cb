/*
 * Data class for a response that carries a list of companies under the key "companies", read and
 * written by CompanyResponseApiSerializer. Its secondary constructor receives the decoder's bit
 * mask and throws when the list was never read.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.company

import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = CompanyResponseApiSerializer::class)
@StabilityInferred(parameters = 0)
data class CompanyResponseApi(
  val companies: List<Company> // companies
) {
  // Used by the serializer; fails when a required field was not read.
  constructor(seen: Int, companies: List<Company>?) : this(
    kotlin.run {
      // Bit 1 marks the companies field; mask 0 means the key was absent and a missing-field error
      // is raised.
      if (1 != (seen and 1)) {
        throwMissingFieldException(seen, 1, CompanyResponseApiSerializer.descriptor)
      }
      companies!!
    }
  )

  /**
   * A single lazily created list serializer, shared at index 0 by the serializer's descriptor and
   * both directions of conversion.
   */
  companion object {
    @JvmField
    val childSerializers: Array<Lazy<KSerializer<List<Company>>>> = arrayOf(
      lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(Company.serializer()) }
    )
  }
}
