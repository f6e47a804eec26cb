/*
 * Calls a() on a DialogScrollView, then allows over-scroll only when its first child is measured
 * taller than the view; with no child or a zero measured height, over-scroll is turned off.
 */
package dialog.overscroll

import android.view.View
import com.afollestad.materialdialogs.internal.main.DialogScrollView

object OverScrollModeSetter : (DialogScrollView) -> Unit {

    override fun invoke(dialogScrollView: DialogScrollView) {
        with(dialogScrollView) {
            a()
            overScrollMode =
                when {
                    childCount == 0 || measuredHeight == 0 -> View.OVER_SCROLL_NEVER
                    getChildAt(0).measuredHeight > height -> View.OVER_SCROLL_IF_CONTENT_SCROLLS
                    else -> View.OVER_SCROLL_NEVER
                }
        }
    }
}
