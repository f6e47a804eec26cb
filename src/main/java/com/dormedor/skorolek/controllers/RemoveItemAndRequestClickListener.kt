/*
 * Dismisses a review item by removing it from the list, then requests its closeApiUrl.
 */
package com.dormedor.skorolek.controllers

import android.view.View

import com.dormedor.skorolek.zUtils

class RemoveItemAndRequestClickListener(private val removeItem: RemoveItemAction, private val listItem: CompaniesFragment._ListItem): View.OnClickListener {
    override fun onClick(v: View?) {
        removeItem.removeItem()
        // The cast throws ClassCastException unless the item is a ListItem_ASReview.
        zUtils.request(
            (listItem as CompaniesFragment.ListItem_ASReview).closeApiUrl,
            "as_review"
        )
    }
}
