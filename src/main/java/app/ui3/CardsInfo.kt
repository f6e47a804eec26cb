package app.ui3

import app.report.AddCardData
import app.report.ShowCardData

/**
 * The user's loyalty cards as the companies section reads them ([MainState.data]): the cards of the
 * "my cards" dialog and the add-card config of a store that is not in the list ("other store").
 */
data class CardsInfo(
    val bonusCards: List<ShowCardData>?,
    val addCardData: AddCardData?,
)
