package app.invite

/** The invite sheet is opened from the menu. */
data object InviteMenuOpen : UiMarker

/** The invite sheet is closed without inviting. */
data object InviteClose : UiMarker

/** The invite is finished; the sheet closes. */
data object InviteDone : UiMarker

/** The invite is cancelled; the menu is shown again. */
data object InviteCancel : UiMarker
