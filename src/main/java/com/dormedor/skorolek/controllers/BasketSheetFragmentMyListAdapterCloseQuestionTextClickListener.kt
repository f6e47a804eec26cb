/*
 * Close tap on the question-text row. The row is removed locally, the row's close url is sent
 * under the "question_text" request tag, and an analytics event named after the fragment's log tag
 * is sent.
 */
package com.dormedor.skorolek.controllers

import android.view.View
import com.dormedor.skorolek.controllers.BasketSheetFragment.ListItemQuestionText
import com.dormedor.skorolek.controllers.BasketSheetFragment.myListAdapter
import com.dormedor.skorolek.zUtils

/** Closes the question row, tells the server and reports the click. */
class BasketSheetFragmentMyListAdapterCloseQuestionTextClickListener(
    private val adapter: myListAdapter,
    private val removeItem: BasketSheetFragmentMyListAdapterRemoveItem,
    private val listItem: ListItemQuestionText
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The row is removed before the server call, so it disappears whatever the request later
        // does.
        removeItem()
        zUtils.request(listItem.closeApiUrl, "question_text")
        zUtils.reportYa(adapter.fragment.LOG_TAG + " ListItemQuestionText close click")
    }
}
