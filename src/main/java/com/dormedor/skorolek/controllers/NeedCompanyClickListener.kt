/*
 * Handles a tap on the "need company" row by asking the user for free text and sending it to the
 * server. The first dialog takes the input. Its input callback shows a spinner, sends the request
 * and opens a result dialog built from the reply's title, message and button fields. The last
 * callback passed to the request dismisses the spinner.
 */
package com.dormedor.skorolek.controllers

import android.text.InputType
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.dormedor.skorolek.zUtils

class NeedCompanyClickListener(private val adapter: CompaniesFragment.myListAdapter, private val listItem: CompaniesFragment._ListItem): View.OnClickListener{
    override fun onClick(v: View?) {
        zUtils.reportYa("CompaniesVerticalFragment нет вашей компании нажатие")
        // Every dialog here uses activity!!, so it throws if the fragment is no longer attached.
        MaterialDialog.Builder(adapter.fragment.activity!!)
            .content((listItem as CompaniesFragment.ListItem_NeedCompany).q)
            .positiveText(listItem.btnSend)
            .negativeText(listItem.bntCancel)
            .inputType(InputType.TYPE_CLASS_TEXT)
            .input("", "") { _, cText ->

                zUtils.reportYa("CompaniesVerticalFragment нет вашей компании отправка")
                // The spinner is kept in a local so the final request callback can close it.
                val dialog = MaterialDialog.Builder(adapter.fragment.activity!!)
                    .content("Отправка..")
                    .progress(true, 0)
                    .show()
                // The typed text is URL-encoded and joined with "&" as the text parameter, so
                // apiUrl must already carry a query string.
                zUtils.request(listItem.apiUrl+"&text="+zUtils.encode(cText.toString()), "need_company",{ j ->
                    MaterialDialog.Builder(adapter.fragment.activity!!)
                        .title(j.getString("title"))
                        .content(j.getString("message"))
                        .positiveText(j.getString("btn_ok"))
                        .show()
                }, adapter.fragment.activity, {
                    dialog.dismiss()
                })
            }
            .show()
    }
}
