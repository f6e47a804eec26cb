/*
 * Asks the user a free-text question from a list item. A click opens a MaterialDialog that shows
 * the item's text above a single-line text field. Submitting sends the answer to the item's
 * apiUrl, shows a success dialog and removes the item through removeItem. The item must be a
 * ListItem_QuestionText, or the casts throw.
 */
package com.dormedor.skorolek.controllers

import android.text.InputType
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.dormedor.skorolek.zUtils

class QuestionTextListener(
    val adapter: CompaniesFragment.myListAdapter,
    private val listItem: CompaniesFragment._ListItem,
    private val removeItem: ()-> Unit
) : View.OnClickListener {

    override fun onClick(view: View?) {
        zUtils.reportYa("CompaniesVerticalFragment ListItem_QuestionText show dialog")

        // Throws NullPointerException when the fragment has no activity, so no dialog opens.
        MaterialDialog.Builder(adapter.fragment.activity ?: throw NullPointerException())
            .content((listItem as CompaniesFragment.ListItem_QuestionText).text)
            .positiveText("Отправить")
            .negativeText("Отмена")
            .inputType(InputType.TYPE_CLASS_TEXT)
            .input("", "", object : MaterialDialog.InputCallback {
                override fun onInput(dialog: MaterialDialog, input: CharSequence){
                    zUtils.reportYa("CompaniesVerticalFragment ListItem_QuestionText send")

                    // The encoded input is joined with &, so apiUrl must already hold a query
                    // string. For an apiUrl ending in ?id=7, the result ends in ?id=7&text=
                    // followed by the encoded input.
                    val url = "${(listItem as CompaniesFragment.ListItem_QuestionText).apiUrl}&text=${zUtils.encode("$input")}"

                    zUtils.request(url, "ListItem_QuestionText")

                    MaterialDialog.Builder(adapter.fragment.activity ?: throw NullPointerException())
                        .title((listItem as CompaniesFragment.ListItem_QuestionText).successTitle)
                        .content((listItem as CompaniesFragment.ListItem_QuestionText).successText)
                        .positiveText("ОК")
                        .show()

                    // Runs after the success dialog is shown, so the item is removed while that
                    // dialog stays on screen.
                    removeItem()
                }

            }).show()
    }

}
