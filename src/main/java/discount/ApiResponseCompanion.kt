/*
 * Returns a new ApiResponseSerializer for ApiResponse, given the serializer for its data type.
 */
package discount

import kotlinx.serialization.KSerializer

class ApiResponseCompanion {

    fun <T> serializer(typeSerial0: KSerializer<T>): KSerializer<ApiResponse<T>> =
        ApiResponseSerializer(typeSerial0)
}
