/*
 * Serializable middle layer, between the response's data field and the Notification entries,
 * holding them as a list.
 */
package notification

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.shared.data.entity.notification.NotificationFallbackApiResponse.Notifications")
data class Notifications(
    val notifications: List<Notification>
) {
    companion object
}
