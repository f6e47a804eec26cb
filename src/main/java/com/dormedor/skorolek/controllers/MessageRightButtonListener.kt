/*
 * Mirrors the left-button listener for the right button. It passes the right button's apiUrl to
 * zUtils.request, logs the click, calls removeItem, then hands that button to showDialog.
 */
package com.dormedor.skorolek.controllers

import android.view.View
import com.dormedor.skorolek.zUtils

class MessageRightButtonListener(
    private val listItem: CompaniesFragment._ListItem,
    private val removeItem: ShowDialogRemove,
    private val showDialog: ShowDialog
) : View.OnClickListener {
    override fun onClick(view: View?) {
        zUtils.request(
            (listItem as CompaniesFragment.ListItem_MessageDialog).rightButton.apiUrl,
            "message_dialog"
        )
        zUtils.reportYa("CompaniesVerticalFragment ListItem_MessageDialog right_button click")
        removeItem()
        showDialog((listItem as CompaniesFragment.ListItem_MessageDialog).rightButton)
    }
}
