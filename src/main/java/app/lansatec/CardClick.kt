/*
 * SectionEvent for a click on a card, holding its ShowCardData.
 */
package app.lansatec

import app.report.ShowCardData

data class CardClick(
    @JvmField
    val data: ShowCardData
) : SectionEvent
