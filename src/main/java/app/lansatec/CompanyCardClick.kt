/*
 * SectionEvent for a company card click, with its StatePair and CardsViewModel.
 */
package app.lansatec

import app.ui3.CardsViewModel
import norsara.StatePair

data class CompanyCardClick(
    val seldeNexCompany: StatePair,
    val vm: CardsViewModel
) : SectionEvent
