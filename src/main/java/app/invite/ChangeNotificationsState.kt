/*
 * UiMarker value pairing a FeedViewModel with a requested notifications enabled flag.
 */
package app.invite

import app.ui3.FeedViewModel

data class ChangeNotificationsState(
    val vm: FeedViewModel,
    val isEnabled: Boolean,
): UiMarker
