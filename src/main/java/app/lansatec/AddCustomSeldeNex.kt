/*
 * Event carrying card data, a title and CardsViewModel, as a SectionEvent.
 */
package app.lansatec

import app.report.AddCardData
import app.ui3.CardsViewModel

data class AddCustomSeldeNex(
    val addCardData: AddCardData,
    val title: String,
    val vm: CardsViewModel
) : SectionEvent
