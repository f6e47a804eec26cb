/*
 * Shows a single-choice dialog for one filter of the companies list and reloads the list for the
 * chosen option. Tapping a row matches its text against the filter items' titles, stores the first
 * match's apiUrl on the fragment and calls loadData.
 */
package com.dormedor.skorolek.controllers

import android.content.Context
import android.view.View

import com.afollestad.materialdialogs.MaterialDialog

/** При нажатии на фильтр */
class FilterDialogClickListener(private val adapter: CompaniesFragment.myListAdapter, private val filter: CompaniesFragment.ListItem_Header.Filter): View.OnClickListener {
    override fun onClick(v: View?) {
        val context: Context = adapter.fragment.activity!!
        // The currently selected item starts checked. If it is not in the list, indexOf gives -1
        // and no row is checked.
        MaterialDialog.Builder(context)
            .title (filter.dialogTitle)
            .items (filter.list)
            .itemsCallbackSingleChoice (
                filter.list.indexOf(filter.selectedItem),
                object : MaterialDialog.ListCallbackSingleChoice {
                    override fun onSelection (dialog: MaterialDialog?, itemView: View?, which: Int, text: CharSequence?): Boolean {
                        for (filterItem in filter.list)
                            if (text == filterItem.title) {
                                adapter.fragment._apiUrl = filterItem.apiUrl
                                adapter.fragment.loadData ()
                                // Stopping at the first match means only one load runs, even if
                                // titles repeat.
                                break
                            }
                        return true
                    }
                }

            )
            .negativeText ("Отмена")
            .show ()
    }
}
