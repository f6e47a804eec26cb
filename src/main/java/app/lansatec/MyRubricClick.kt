package app.lansatec

import app.discount.MyRubricsItem
import app.ui3.SectionItemViewModel

/**
 * allRubrics is typed Any?, so handlers must check and cast its elements.
 */
data class MyRubricClick(
    val vm: SectionItemViewModel,
    val allRubrics: List<Any?>,
    val sectionItem: MyRubricsItem,
    val buttonText: String
) : SectionEvent
