package analytics

/** An AppMetrica event: [name] and [params] go to AppMetrica.reportEvent as they are. */
class AnalyticsEvent(val name: String, val params: Map<String, Any>?)

/** The app's AppMetrica events that are sent with fixed contents. */
object AnalyticsHolder {
    /** MainActivity reports it when it is opened from a push notification (extras `_type` "push"). */
    val pushClickEvent = AnalyticsEvent("push_click", null)

    /** The search screen reports it on a tap on its rewarded-ad block, before the ad is set up. */
    val rewardedAdClickEvent = AnalyticsEvent("search_tap_rewarded_ad", null)
}
