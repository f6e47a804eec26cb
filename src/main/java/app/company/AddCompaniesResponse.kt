/*
 * Data class for a response that carries a list of company add entries, read from and written
 * under the key "list" by AddCompaniesResponseSerializer. The serializer passes its bit mask of
 * decoded fields to the secondary constructor, which turns a missing list into an error.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.company

import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = AddCompaniesResponseSerializer::class)
@StabilityInferred(parameters = 0)
data class AddCompaniesResponse(
  val companies: List<AddCompanyDesc> // list

) {
  // Used by the serializer; fails when a required field was not read.
  constructor(seen: Int, companies: List<AddCompanyDesc>?) : this(
    kotlin.run {
      // Bit 1 stands for the "list" field, so a mask of 0 (the list never appeared) throws, while
      // 1 passes.
      if (1 != (seen and 1)) {
        throwMissingFieldException(seen, 1, AddCompaniesResponseSerializer.descriptor)
      }
      companies!!
    }
  )

  /**
   * Index 0 matches element 0 of the serializer's descriptor; the list serializer is built lazily
   * once and then shared by the descriptor, childSerializers and both directions of conversion.
   */
  companion object {
    @JvmField
    val childSerializers: Array<Lazy<KSerializer<List<AddCompanyDesc>>>> = arrayOf(
      lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(AddCompanyDescSerializer) }
    )
  }
}
