/*
 * Handles a tap on a question-text row's close control: it removes the row locally, sends the
 * row's close URL tagged "question_text", then reports the click.
 */
package com.dormedor.skorolek.controllers

import android.view.View
import com.dormedor.skorolek.zUtils

class QuestionTextCloseListener(private val removeItem: RemoveQuestionItemAction, private val listItem: CompaniesFragment._ListItem): View.OnClickListener{
    override fun onClick(view: View?) {
        removeItem.invoke()
        // The cast throws unless the item is a ListItem_QuestionText.
        zUtils.request((listItem as CompaniesFragment.ListItem_QuestionText).closeApiUrl, "question_text")
        zUtils.reportYa("CompaniesVerticalFragment ListItem_QuestionText close click")
    }
}
