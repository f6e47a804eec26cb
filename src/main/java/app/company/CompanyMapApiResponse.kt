/*
 * Data class for a company map response: a bottom sheet title, a list of filials and a centre
 * coordinate, all required. The deserializer's bit mask goes to the secondary constructor, which
 * throws if any field is absent and otherwise unwraps the nullable values.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.company

import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import app.company.Filial as CompanyMapFilial
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = CompanyMapApiResponseSerializer::class)
@StabilityInferred(parameters = 0)
data class CompanyMapApiResponse(
  val bottomSheetTitle: String,
  val filials: List<CompanyMapFilial>,
  val centerLatLon: LatLon
) {
  // Used by the serializer; fails when a required field was not read.
  constructor(
    seen: Int,
    bottomSheetTitle: String?,
    filials: List<CompanyMapFilial>?,
    centerLatLon: LatLon?
  ) : this(
    kotlin.run {
      // Mask 7 needs bits 1, 2 and 4 for the title, filials and centre; a response without the
      // centre ends with mask 3 and throws.
      if (7 != (seen and 7)) {
        throwMissingFieldException(seen, 7, CompanyMapApiResponseSerializer.descriptor)
      }
      bottomSheetTitle!!
    },
    filials!!,
    centerLatLon!!
  )

  /**
   * Only the filials slot holds a lazily built list serializer; the String and LatLon slots are
   * null.
   */
  companion object {
    @JvmField
    val childSerializers: Array<Lazy<KSerializer<List<CompanyMapFilial>>>?> = arrayOf(
      null,
      lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(CompanyMapFilial.serializer()) },
      null
    )
  }
}
