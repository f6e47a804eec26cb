/*
 * Asks the user to confirm pinning or unpinning a company, using the texts and endpoint stored in
 * company.pin. isPinned picks which set is used. On confirm, the row is moved within the
 * fragment's shared _list and the adapter is told about the move. The pin or unpin URL is then
 * sent, and the reply's pin replaces company.pin. The dialog shows the company logo, loaded into
 * its icon after build() and before show().
 */
package com.dormedor.skorolek.controllers

import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dormedor.skorolek.R
import com.dormedor.skorolek.imageUrlCache
import com.dormedor.skorolek.models.CompanyModel
import com.dormedor.skorolek.zUtils
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class ShowPinDialog(private val adapter: CompaniesFragment.myListAdapter, private val isPinned:Boolean, private val company:CompanyModel, private val listItem: CompaniesFragment._ListItem):()->Unit{
    override fun invoke() {
        val note:String?
        val buttonNote:String?
        val apiUrl:String?

        if(isPinned){
            note = company.pin.noteUnpin
            buttonNote = company.pin.buttonNoteUnpin
            apiUrl = company.pin.unpinApiUrl
        }else{
            note = company.pin.notePin
            buttonNote = company.pin.buttonNotePin
            apiUrl = company.pin.pinApiUrl
        }

        MaterialDialog.Builder(adapter.fragment.activity!!)
            .title(company.name)
            .icon(ContextCompat.getDrawable(adapter.fragment.context!!, R.drawable.ic_add_black_24dp)!!)
            .limitIconToDefaultSize()
            .content(note)
            .positiveText(buttonNote)
            .negativeText("Отмена")
            .onPositive { _, _ ->

                //Перемещаем элемент в списке
                var pIndex = 0
                // Unpinning moves the row to the slot just before the first unpinned company
                // (pinTime <= 0). If no unpinned company exists, pIndex stays at the row's own
                // position.
                if(isPinned){
                    var ap=0
                    for(i in adapter.fragment._list){
                        if(i is CompaniesFragment.ListItem_Company){
                            if(i == listItem){
                                pIndex = ap
                            }else if(i.company.pin.pinTime <= 0){
                                pIndex = ap
                                break
                            }
                        }
                        ap++
                    }

                    // Removing the row first shifts later slots up by one. For example, with
                    // [header, A=listItem, B pinned, C unpinned], pIndex is 3 and myIndex is 1.
                    // pIndex becomes 2, which gives [header, B, A, C].
                    val myIndex = adapter.fragment._list.indexOf(listItem)
                    if(pIndex > myIndex) pIndex--
                    adapter.fragment._list.removeAt(myIndex)
                    adapter.fragment._list.add(pIndex, listItem)
                    adapter.fragment._adapter.notifyItemMoved(myIndex, pIndex)
                }else{

                    // Only the pin path reports; unpin sends no report.
                    company.pin.yaReportPin("CompaniesVerticalFragment")

                    // Pinning moves the row to the first company slot, or to 0 if no company row
                    // is found. The view is then scrolled there so the moved row is visible.
                    var ap=0
                    for(i in adapter.fragment._list){
                        if(i is CompaniesFragment.ListItem_Company){
                            pIndex = ap
                            break
                        }
                        ap++
                    }

                    val myIndex = adapter.fragment._list.indexOf(listItem)
                    adapter.fragment._list.removeAt(myIndex)
                    adapter.fragment._list.add(pIndex, listItem)
                    adapter.fragment._adapter.notifyItemMoved(myIndex, pIndex)

                    //Перемещаем наверх
                    adapter.fragment.view!!.findViewById<RecyclerView>(R.id.v_list).scrollToPosition(pIndex)
                }



                //Отправляем запрос
                zUtils.request(apiUrl, adapter.fragment.VOLLEY_TAG, { jData ->
                    val pinMessage = jData.getString("message")
                    // A toast is shown only when the message is not the literal text "null".
                    if(pinMessage != "null"){
                        Toast.makeText(adapter.fragment.activity, pinMessage, Toast.LENGTH_LONG).show()
                    }
                    // The server's pin replaces the local one, so later dialogs read its texts and
                    // URLs.
                    company.pin = CompanyModel.Pin.fromJSON(jData.getJSONObject("pin"))

                    // The refresh is posted to the UI thread. It uses pIndex as computed at
                    // confirm time.
                    adapter.doAsync {
                        uiThread {
                            adapter.fragment._adapter.notifyItemChanged(pIndex)
                        }
                    }
                }, adapter.fragment.activity)





            }
            .build().apply {
                // The cached URL is used when imageUrlCache has one; otherwise logoUrl is used.
                Glide.with(adapter.fragment.context!!).load(imageUrlCache[company.logoUrl] ?: company.logoUrl).apply(
                    RequestOptions.circleCropTransform())
                    .into(iconView)
            }.show()
    }
}
