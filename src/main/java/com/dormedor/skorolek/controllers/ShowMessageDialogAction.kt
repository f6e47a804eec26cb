/*
 * Shows a one-button modal whose title, body and button label come from the tapped button's modal
 * fields.
 */
package com.dormedor.skorolek.controllers

import com.afollestad.materialdialogs.MaterialDialog

class ShowMessageDialogAction(private val adapter: CompaniesFragment.myListAdapter): (CompaniesFragment.ListItem_MessageDialog.Btn)->Unit{
    override fun invoke(btn: CompaniesFragment.ListItem_MessageDialog.Btn) {
        // Throws if the fragment has no activity when invoked.
        MaterialDialog.Builder(adapter.fragment.activity!!)
            .title(btn.modalTitle)
            .content(btn.modalText)
            .positiveText(btn.modalButtonNote)
            .show()
    }
}
