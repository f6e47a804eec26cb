package listeners

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import android.widget.EditText
import app.ui.finishWithManualCode

/**
 * Click actions selected by kind. Kind 8: the scanner's "enter by hand" link opens a dialog with a
 * text field under the store's description; the typed number goes back as the manual result.
 */
class ActionClickListener(
    private val kind: Int,
    private val activity: Activity,
    private val text: String
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            8 -> {
                val input = EditText(activity)
                AlertDialog.Builder(activity)
                    .setMessage(text)
                    .setView(input)
                    .setPositiveButton("Готово") { _, _ -> finishWithManualCode(activity, input.text) }
                    .setNegativeButton("Отмена", null)
                    .show()
            }
        }
    }
}
