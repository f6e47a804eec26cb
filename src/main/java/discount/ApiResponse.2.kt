package discount

import kotlinx.serialization.Serializable

/**
 * Generic wrapper for any payload; "status" accepts an explicit JSON null.
 */
@Serializable
data class ApiResponse<T>(
    val data: T,
    val status: String?
)
