/*
 * On click, logs an event with the adapter's tag and opens ConfigMyRubricsDialog for the list
 * item's URL. When the dialog fires its callback, MyRubricsDismissHandler reloads the adapter's
 * discounts.
 */
package com.dormedor.skorolek.controllers

import android.view.View
import com.dormedor.skorolek.controllers.DiscountsListAdapter.DiscountListItem_addMyRubrics
import com.dormedor.skorolek.controllers.UI.ConfigMyRubricsDialog
import com.dormedor.skorolek.zUtils

class MyRubricsClickListener(
    val adapter: DiscountsListAdapter,
    val listItem: DiscountListItem_addMyRubrics
) : View.OnClickListener {
    override fun onClick(v: View?) {
        zUtils.reportYa(adapter.LOG_TAG + " ConfigMyRubrics")

        // The handler gets this listener so that it can reach the adapter later.
        ConfigMyRubricsDialog(
            listItem.apiUrl,
            adapter._activity,
            true,
            MyRubricsDismissHandler(this)
        ).show()
    }
}
