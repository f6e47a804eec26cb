/*
 * UiMarker value carrying one title string, deliverable through an onEvent callback.
 */
package app.invite

data class InviteFriend(
    val inviteTitle: String,
): UiMarker
