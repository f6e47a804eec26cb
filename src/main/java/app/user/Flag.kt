package app.user

import kotlinx.serialization.Serializable

/** A named flag the server keeps for the user (e.g. notifications_disabled). */
@Serializable
data class Flag(val name: String, val value: String)
