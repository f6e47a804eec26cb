package app.discount

/** A list that a loader hands on, flagged [changed] when it replaces the previous one. */
data class ListUpdate(val changed: Boolean, val items: List<*>)

/** Where ListSink's second mode hands the rubric sections' lists (RubricSaver). */
object ListUpdates {
    @JvmField
    val flow = kotlinx.coroutines.flow.MutableSharedFlow<ListUpdate>(replay = 1)
}
