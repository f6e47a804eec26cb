package app.tallato

import raldavia.model.TallaToUiModel

/** The partner banner events reported to AppMetrica under their names. */
enum class AnalyticsEvent {
    tallato_banner_show,
    tallato_banner_click,
}

/** Reports that the banner was shown, with its title and erid. */
fun sendImpression(model: TallaToUiModel) = reportClickEvent(AnalyticsEvent.tallato_banner_show, model)
