/*
 * Shows a server-supplied confirmation dialog from a JSON reply. If the user confirms, it shows
 * progress and requests the reply's "api_url". It passes a hide-progress callback to that request.
 */
package com.dormedor.skorolek.controllers

import com.dormedor.skorolek.zUtils
import org.jetbrains.anko.alert
import org.json.JSONObject

internal class MessageAlertHandler (private val fragment: BasketSheetFragment): (JSONObject) -> Unit {
    override fun invoke(jData: JSONObject) {
        val message = jData.getString("message")

        fragment.activity!!.alert(message) {
            positiveButton(jData.getString("ok_note")) {

                fragment.showProgress()

                // On success, the reply's message opens in a new dialog, and the basket list is
                // re-rendered from its "get" object at the same time.
                zUtils.request(
                        jData.getString("api_url"),
                        fragment.VOLLEY_TAG,
                        { jResult ->
                            fragment.activity!!.alert(jResult.getString("message")) {
                                negativeButton("Закрыть") {}
                            }.show()
                            fragment.rendList(jResult.getJSONObject("get"))
                        },
                        fragment.activity,
                        {fragment.hideProgress()}
                )
            }
            negativeButton("Отмена") {}
        }.show()
    }
}
