/*
 * Switches a custom basket row between showing its text and editing it. In edit mode the text,
 * selection mark and search control are hidden, while the input, save and cancel controls are
 * shown. The input also gets focus and the soft keyboard. Leaving edit mode reverses the
 * visibilities and hides the keyboard.
 */
package com.dormedor.skorolek.controllers

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView
import com.dormedor.skorolek.controllers.BasketSheetFragment.myListAdapter
import com.dormedor.skorolek.controllers.BasketSheetFragment.myListAdapter.VHCustom

internal class ToggleCustomEditMode(
	private val adapter: myListAdapter,
	private val vh: RecyclerView.ViewHolder
) : ((Boolean) -> Unit)
{
	override operator fun invoke( editMode: Boolean )
	{
		// The holder must be a VHCustom, or this cast throws.
		val vh = vh as VHCustom

		vh.text.visibility = if ( editMode ) View.GONE else View.VISIBLE
		vh.selected.visibility = if ( editMode ) View.GONE else View.VISIBLE
		vh.saveBtn.visibility = if ( editMode ) View.VISIBLE else View.GONE
		vh.input.visibility = if ( editMode ) View.VISIBLE else View.GONE
		vh.cancelBtn.visibility = if ( editMode ) View.VISIBLE else View.GONE
		vh.search.visibility = if ( editMode ) View.GONE else View.VISIBLE

		val imm = adapter.fragment.activity!!.getSystemService(
			Context.INPUT_METHOD_SERVICE
		) as InputMethodManager
		// Focus goes to the input first, because showSoftInput acts on the view that currently has
		// focus.
		if ( editMode ) {
			vh.input.requestFocus()
			imm.showSoftInput( vh.input, InputMethodManager.SHOW_IMPLICIT )
		}
		else {
			// The input's window token is used, so the keyboard is hidden for the window that
			// holds this row.
			imm.hideSoftInputFromWindow( vh.input.windowToken, 0 )
		}
	}
}
