/*
 * Sends the given token through a new ArkhamRepository with a fixed label string.
 */
package app.ui3

suspend fun syncFcmToken(token: String) {
    ArkhamRepository().sendFcmToken(token, "syncFcmTokenApi")
}
