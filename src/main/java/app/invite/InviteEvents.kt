package app.invite

/** The menu's "Регион" entry (compose/wrappers/EventDispatcher kind 1): the region picker opens. */
data object OpenInvite : UiMarker

/**
 * The menu's bonus-cards entry (compose/wrappers/EventDispatcher kind 2): the menu closes, and the
 * entry then shows the user's cards (launchRefresh(true)).
 */
data object OpenInviteHelp : UiMarker

/** Sent by compose/wrappers/EventDispatcher kind 3; nothing in the project creates that kind. */
data object OpenInviteLink : UiMarker

/** The invite is finished; the sheet closes. */
data object InviteDone : UiMarker

/** The invite is cancelled; the menu is shown again. */
data object InviteCancel : UiMarker
