/*
 * Hands the header row's shareUrl to the fragment's shareBasket when the header's share control is
 * clicked.
 */
package com.dormedor.skorolek.controllers

import android.view.View
import com.dormedor.skorolek.controllers.BasketSheetFragment.ListItemHeader
import com.dormedor.skorolek.controllers.BasketSheetFragment.myListAdapter

internal class HeaderShareClickListener(
	private val adapter: myListAdapter,
	private val listItem: ListItemHeader
) : View.OnClickListener
{
	override fun onClick( view: View )
	{
		adapter.fragment.shareBasket( listItem.shareUrl )
	}
}
