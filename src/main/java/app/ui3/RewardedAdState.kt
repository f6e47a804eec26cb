/*
 * Texts follow timeLeft; null timeLeft gives no subtitle and the alternate label.
 */
package app.ui3

data class RewardedAdState(
    val rewardedAd: Any?,
    val timeLeft: Int?,
) {
    val subtitle =
        timeLeft?.let { "Без рекламы " + formatDuration(it) }

    val actionText =
        if (timeLeft != null) "Продлить" else "Убрать рекламу"


}
