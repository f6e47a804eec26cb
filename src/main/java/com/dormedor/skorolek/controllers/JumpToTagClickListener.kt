/*
 * Smoothly scrolls the basket list to the first row whose tags contain the clicked jump item's
 * tag, and leaves the list alone when no row carries it.
 */
package com.dormedor.skorolek.controllers

import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.dormedor.skorolek.R
import com.dormedor.skorolek.controllers.BasketSheetFragment.ListItem_JumpToTag
import com.dormedor.skorolek.controllers.BasketSheetFragment.myListAdapter

internal class JumpToTagClickListener(
	private val item: ListItem_JumpToTag.Item,
	private val adapter: myListAdapter,
	private val holder: RecyclerView.ViewHolder
) : View.OnClickListener
{
	override fun onClick( view: View ) {
		// indexOfFirst gives -1 when no row has the tag, and that becomes null here. For example,
		// if the rows at index 3 and 7 both hold the tag, the target is 3.
		val listIndex = adapter.fragment._listItems.indexOfFirst {
			it._tags.contains( item.tag )
		}.let { if ( it >= 0 ) it else null }
		if ( listIndex != null ) {
			// scroll so that the first item with the tag ends up at the top
			val smoothScroller = object : LinearSmoothScroller(
				adapter.fragment.context
			) {
				// SNAP_TO_START keeps scrolling until the target row's top meets the list's top,
				// rather than stopping once the row comes into view.
				override fun getVerticalSnapPreference(): Int =
					SNAP_TO_START
			}
			smoothScroller.targetPosition = listIndex

			// The list is looked up from the fragment's view on each click, so the fragment must
			// still have its view.
			adapter.fragment.view!!.findViewById<RecyclerView>(
				R.id.v_list
			).layoutManager!!.startSmoothScroll( smoothScroller )
		}
	}
}
