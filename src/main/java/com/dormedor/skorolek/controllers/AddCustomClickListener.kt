/*
 * Handles the tap on the row that adds a custom basket item. If the input is blank, the field gets
 * focus, the soft keyboard opens and a toast asks for text. Otherwise the text goes through
 * zUtils.encode, is appended to the item's addApiUrl and is sent via the fragment's
 * procBasketCustom. On success, the callback clears the field and inserts a new custom row just
 * above the add row.
 */
package com.dormedor.skorolek.controllers

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dormedor.skorolek.controllers.BasketSheetFragment.ListItemAddCustom
import com.dormedor.skorolek.controllers.BasketSheetFragment.ListItemCustom
import com.dormedor.skorolek.controllers.BasketSheetFragment.myListAdapter
import com.dormedor.skorolek.controllers.BasketSheetFragment.myListAdapter.VHAddCustom
import com.dormedor.skorolek.zUtils

internal class AddCustomClickListener(
	private val adapter: myListAdapter,
	private val vh: RecyclerView.ViewHolder,
	private val listItem: ListItemAddCustom
) : View.OnClickListener
{
	override fun onClick( view: View )
	{
		val vh = vh as VHAddCustom
		// The trimmed text is what gets sent, so "  milk " goes out as "milk", and input of only
		// spaces takes the blank branch.
		val text = vh.input.text.toString().trim()
		if ( text.isBlank() ) {
			vh.input.requestFocus()
			(adapter.fragment.activity!!.getSystemService(
				Context.INPUT_METHOD_SERVICE
			) as InputMethodManager).showSoftInput(
				vh.input, InputMethodManager.SHOW_IMPLICIT
			)
			adapter.fragment.showToast( "Введите текст" )
		}
		else {
			// The keyboard is hidden right after this call returns, without waiting for the result
			// callback.
			adapter.fragment.procBasketCustom(
				"${listItem.addApiUrl}&text=${zUtils.encode( text )}",
				true,
				true
			) {
				vh.input.setText( "", TextView.BufferType.EDITABLE )
				vh.input.clearFocus()
				val item = ListItemCustom( it )
				// This is the position of the add row itself. Inserting there pushes the add row
				// down one, so the new row sits directly above it; for example, an add row at
				// index 4 moves to 5 and the new row takes 4.
				val index = adapter.fragment._listItems.indexOf(listItem)
				adapter.fragment._listItems.add( index, item )
				adapter.fragment._adapter.notifyItemInserted( index )
			}
			(adapter.fragment.activity!!.getSystemService(
				Context.INPUT_METHOD_SERVICE
			) as InputMethodManager).hideSoftInputFromWindow(
				vh.input.windowToken, 0
			)
		}
	}
}
