package app.ui.view

import android.view.View
import android.view.ViewTreeObserver

// Reports each new non-empty measured width of the view and detaches once the width stops changing.
class ViewWidthListener(
    private val view: View,
    private val callback: (View) -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {

    private var lastWidth: Int? = null

    override fun onGlobalLayout() {
        // The first layout pass that reports an unchanged width detaches the listener, so later
        // width changes go unreported.
        if (lastWidth != null && lastWidth == view.measuredWidth) {
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            return
        }

        // A zero width or height is skipped and not recorded as the last width.
        if (view.measuredWidth > 0 && view.measuredHeight > 0 && (lastWidth == null || lastWidth != view.measuredWidth)) {
            lastWidth = view.measuredWidth
            callback(view)
        }
    }
}
