/*
 * SectionEvent for a MyRubricsItem click, bundling all rubrics, button text and
 * SectionItemViewModel.
 */
package app.lansatec

import app.discount.MyRubricsItem
import app.ui3.SectionItemViewModel

data class MyRubricClick(
    val vm: SectionItemViewModel,
    @JvmField
    val allRubrics: List<Any?>,
    @JvmField
    val sectionItem: MyRubricsItem,
    @JvmField
    val buttonText: String
) : SectionEvent
