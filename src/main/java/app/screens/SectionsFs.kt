package app.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.cardview.CardDataView
import app.discount.Rubric3Ui
import app.lansatec.CardClick
import app.lansatec.MyRubricClick
import app.lansatec.RubricClick
import app.lansatec.SectionEvent

/**
 * The screen a section tap opens in a new sheet (SectionsComposable kinds 0 and 2 as plain
 * Compose): the bonus card of a CardClick, or the rubric picker of a RubricClick. Other events
 * show nothing.
 */
@Composable
fun SectionsFs(event: SectionEvent) {
    when (event) {
        is CardClick -> CardDataView(event.data)
        is RubricClick -> {
            // Rebuilt only for another event, so recompositions keep the same pick callback.
            val onPick = remember(event) { StateUpdateAction(event, 1) }
            @Suppress("UNCHECKED_CAST")
            Rubric3PickerFs(event.allRubrics as List<Rubric3Ui>, { onPick.invoke(it) }, null)
        }
        else -> {}
    }
}

/**
 * The my-rubrics picker a MyRubricClick opens (SectionsListComposable kind 0 as plain Compose):
 * picks update the section's view model; the button runs ShowContentAction for this layer.
 */
@Composable
fun SectionsListFs(event: MyRubricClick, host: SheetHost) {
    val layer = Layout2.LocalLayer.current
    val onPick = remember(event) { StateUpdateAction(event, 0) }
    val onButton = remember(host, event, layer) { ShowContentAction(host, event, layer, 0) }
    @Suppress("UNCHECKED_CAST")
    Rubric3PickerFs(event.allRubrics as List<Rubric3Ui>, { onPick.invoke(it) }, Pair(event.buttonText) { onButton.invoke() })
}
