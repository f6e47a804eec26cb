/*
 * Opens DiscountActivity for this row's discount on click, using the fragment's host activity, so
 * the fragment must be attached.
 */
package com.dormedor.skorolek.controllers

import android.view.View
import com.dormedor.skorolek.controllers.BasketSheetFragment.myListAdapter
import com.dormedor.skorolek.models.DiscountModel

internal class ShowDiscountClickListener(
	private val adapter: myListAdapter,
	private val discount: DiscountModel
) : View.OnClickListener
{
	override fun onClick( view: View )
	{
		DiscountActivity.show( adapter.fragment.activity!!, discount )
	}
}
