/*
 * Sets a dialog list's over-scroll mode from what is on screen. The list gets the over-scroll
 * effect only when it is measured, has children, and either its last or first item is not fully
 * visible; otherwise over-scroll is turned off.
 */
package ui.dialog

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.internal.list.DialogRecyclerView

object OverScrollUpdater : Function1<DialogRecyclerView, Unit> {
  override fun invoke(view: DialogRecyclerView) {
    if (view.childCount != 0) view.measuredHeight
    // Empty or unmeasured lists keep NEVER.
    var mode = View.OVER_SCROLL_NEVER
    if (view.childCount != 0 && view.measuredHeight != 0) {
      // With 10 items lastIndex is 9; an adapter with 0 items gives -1.
      val lastIndex = view.adapter!!.itemCount - 1
      val lastIsVisible = when (val manager = view.layoutManager) {
        is LinearLayoutManager -> manager.findLastCompletelyVisibleItemPosition() == lastIndex
        is GridLayoutManager -> manager.findLastCompletelyVisibleItemPosition() == lastIndex
        else -> false
      }
      // Over-scroll is only allowed when not all items fit on screen.
      if (!lastIsVisible || when (val manager = view.layoutManager) {
          is LinearLayoutManager -> manager.findFirstCompletelyVisibleItemPosition() != 0
          is GridLayoutManager -> manager.findFirstCompletelyVisibleItemPosition() != 0
          else -> true
        }
      ) {
        // With 10 items fully shown from position 0 to 9 the mode stays NEVER; if only positions 0
        // to 7 are fully visible, the last item is hidden and over-scroll is allowed.
        mode = View.OVER_SCROLL_IF_CONTENT_SCROLLS
      }
    }
    view.overScrollMode = mode
  }
}
