package app.ui3

import kotlinx.coroutines.CoroutineScope

/** Последовательно выполняет все элементы группы. */
internal fun executeAll(group: PurchaseGroupUi): suspend CoroutineScope.() -> Unit = {
    for (task in group.items) {
        // Items run strictly in order; one that throws stops the rest.
        task.save()
    }
}
