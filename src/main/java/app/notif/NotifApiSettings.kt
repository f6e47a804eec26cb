package app.notif

import app.discount.DefaultFlows
import app.messaging.MessageUtils
import app.network.KtorfitHolder
import app.network.api
import prefs.PrefKey

/**
 * The server side of the notification switch: profile2/upNotifEnabled. Once the server has
 * taken the value, DefaultFlows.emptyFlowTwo (the API flag the menu and the prompt read) holds it.
 */
object NotifApiSettings {
    suspend fun setEnabled(enabled: Boolean) {
        KtorfitHolder.api.getFilteredItems(PrefKey.token.read() ?: "", MessageUtils.toBinaryString(enabled))
        DefaultFlows.emptyFlowTwo.value = enabled
    }
}
