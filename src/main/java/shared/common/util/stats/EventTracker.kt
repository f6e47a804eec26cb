package shared.common.util.stats

import io.appmetrica.analytics.AppMetrica

/** Analytics events by name (AppMetrica). */
object EventTracker {
  fun track(event: String) {
    AppMetrica.reportEvent(event)
  }
}
