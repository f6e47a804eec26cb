/*
 * Forwards a click on the basket's clean button to the fragment's cleanBasket and passes along the
 * bound ListItemButtonClean row.
 */
package com.dormedor.skorolek.controllers

import android.view.View
import com.dormedor.skorolek.controllers.BasketSheetFragment.ListItemButtonClean
import com.dormedor.skorolek.controllers.BasketSheetFragment.myListAdapter

internal class CleanBasketClickListener(
	private val adapter: myListAdapter,
	private val listItem: ListItemButtonClean
) : View.OnClickListener
{
	override fun onClick( view: View )
	{
		adapter.fragment.cleanBasket( listItem )
	}
}
