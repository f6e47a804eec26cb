/*
 * Serializable outermost response type, whose data field wraps the Notifications list that holds
 * individual Notification entries.
 */
package notification

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.shared.data.entity.notification.NotificationFallbackApiResponse")
data class NotificationFallbackApiResponse(
    val data: Notifications
) {
    companion object
}
