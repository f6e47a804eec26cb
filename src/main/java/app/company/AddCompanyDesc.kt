/*
 * Data class for one company add entry: a "_type" string, the company model and its add data, all
 * required; the serializer's bit mask goes through the secondary constructor.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.company

import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = AddCompanyDescSerializer::class)
@StabilityInferred(parameters = 1)
data class AddCompanyDesc(
  val type: String, // _type
  val company: AddCompanyModel,

  val addData: AddData
) {
  // Used by the serializer; fails when a required field was not read.
  constructor(seen: Int, type: String?, company: AddCompanyModel?, addData: AddData?) : this(
    kotlin.run {
      // Mask 7 covers bits 1, 2 and 4 for _type, company and add_data; a mask of 3, for example,
      // means add_data was missing and throws.
      if (7 != (seen and 7)) {
        throwMissingFieldException(seen, 7, AddCompanyDescSerializer.descriptor)
      }
      type!!
    },
    company!!,
    addData!!
  )
}
