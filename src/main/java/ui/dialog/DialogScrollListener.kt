/*
 * Scroll listener for a dialog's list that passes each scroll event to the base handler and then,
 * when the list has children, reads its measured height.
 */
package ui.dialog

import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.internal.list.DialogRecyclerView

class DialogScrollListener(
  private val dialogView: DialogRecyclerView
) : RecyclerView.OnScrollListener() {
  override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
    super.onScrolled(recyclerView, dx, dy)

    dialogView.apply {
      if (childCount != 0) measuredHeight
    }
  }
}
