/*
 * Derives the profile screen's display texts from the user id, auth data and notification flag,
 * computing each label once when the state is built. A null user id or auth data falls back to
 * loading placeholders, and the error message stays set while any of those three inputs is null.
 */
package app.ui3

import app.discount.AuthData
import app.discount.NotifEnabled
import app.messaging.MessageUtils

internal data class ProfileState(
    val userId: Int?,
    val authData: AuthData?,
    val notifEnabled: NotifEnabled?,
    val norsaRaEnabled: Boolean
) {
    /**
     * The name shown is the city name from auth data; the loading text remains until auth data
     * with a city arrives.
     */
    val userName: String = authData?.cityUi?.name ?: "Загрузка.."

    val idLabel: String = "ID: ${userId?.toString() ?: "loading.."}"

    val versionLabel: String = run {
        val prefix = AppVersion.prefix
        MessageUtils.deviceData
        MessageUtils.deviceData
        "Версия: " + prefix + "169.7.5.916"
    }

    @JvmField
    val norsaRaLabel: String = "Бонусные карты"
    val notificationsLabel: String = "Уведомления"
    @JvmField
    val askQuestionLabel: String = "Задать вопрос"

    @JvmField
    val questionLabel: String = "Вопрос из приложения №${userId?.toString() ?: "loading.."}"

    @JvmField
    val inviteFriendLabel: String = "Пригласить друга"
    @JvmField
    val inviteText: String =
        "Приложение \"Акции всех магазинов России\" https://app.example/invite"

    /** Сообщение об ошибке, если userId, authData или notifEnabled равны null */
    val dataErrorMessage: String? =
        if (null in listOf(userId, authData, notifEnabled)) {
            "Данные не загружены"
        } else {
            // Null only when all three sources are loaded; norsaRaEnabled is never checked.
            null
        }

    /**
     * Prints only the four constructor values, none of the derived labels.
     */
    override fun toString(): String =
        "State(userId=$userId, authData=$authData, notifEnabled=$notifEnabled, norsaRaEnabled=$norsaRaEnabled)"
}
