/*
 * Handles a tap on a message-dialog row's close control: it drops the row from the list, sends the
 * row's close URL tagged "message_dialog", then reports the click.
 */
package com.dormedor.skorolek.controllers

import android.view.View
import com.dormedor.skorolek.zUtils

class MessageDialogCloseListener(private val removeItem: RemoveMessageItemAction, private val listItem: CompaniesFragment._ListItem): View.OnClickListener{
    override fun onClick(view: View?) {
        removeItem.invoke()
        // The cast throws if this listener was given any other item type.
        zUtils.request((listItem as CompaniesFragment.ListItem_MessageDialog).closeApiUrl, "message_dialog")
        zUtils.reportYa("CompaniesVerticalFragment ListItem_MessageDialog close click")
    }
}
