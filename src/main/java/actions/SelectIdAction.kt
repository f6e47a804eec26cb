package actions

import app.ui3.RubricListViewModel

// Passes the selected id to the view model; every kind does the same.
class SelectIdAction(private val handler: RubricListViewModel, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(id: Any?): Any? {
        // A null or non-String id fails here, before kind is checked.
        val id = id as String
        when (kind) {
            0 -> handler.openItem(id)
            1 -> handler.openItem(id)
            else -> handler.openItem(id)
        }
        // Unit is returned to satisfy the (Any?) -> Any? signature.
        return Unit
    }
}
