/*
 * Serializable holder for a single notification, stored as a map of string keys to string values.
 */
package notification

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.shared.data.entity.notification.NotificationFallbackApiResponse.Notification")
data class Notification(
    val notification: Map<String, String>
) {
    companion object
}
