package dialog

import androidx.appcompat.app.AlertDialog
import com.afollestad.materialdialogs.R
import com.afollestad.materialdialogs.internal.message.DialogContentLayout
import dialogs.DialogHolder

// kind 0 yields the horizontal frame margin of the content layout; any other kind dismisses the held dialog
class DialogCallback(val target: Any, val kind: Int) : () -> Any {
    /**
     * kind 0 only reads a resource and returns the margin in pixels; any other kind dismisses the
     * dialog and returns Unit.
     */
    override fun invoke(): Any {
        return if (kind == 0) {
            // This cast throws ClassCastException unless target matches the kind.
            target as DialogContentLayout
            target.resources.getDimensionPixelSize(R.dimen.md_dialog_frame_margin_horizontal)
        } else {
            target as DialogHolder
            (target.dialog as AlertDialog).dismiss()
        }
    }
}
