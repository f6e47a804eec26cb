/*
 * Handles a basket-changing JSON reply. It toasts the reply's message, passes any parsed "custom"
 * model to the optional callback, and re-renders the list from "get", either at once or after a
 * short pause.
 */
package com.dormedor.skorolek.controllers

import com.dormedor.skorolek.getJSONObjectOrNull
import com.dormedor.skorolek.models.BasketCustomModel
import org.jetbrains.anko.doAsync
import org.json.JSONObject

internal class ProcBasketCustomHandler(
    private val fragment: BasketSheetFragment,
    private val callback: ((BasketCustomModel) -> Unit)?,
    private val isRendDelay: Boolean
): (JSONObject) -> Unit{
    override fun invoke(jData: JSONObject) {
        fragment.showToast(jData.getString("message"))

        val customModel = getJSONObjectOrNull(jData, "custom")?.let { BasketCustomModel.fromJSON(it) }
        // Nothing is invoked when "custom" is absent or no callback was given.
        customModel?.let { callback?.invoke(it) }

        val jGet = jData.getJSONObject("get")

        if (isRendDelay){
            // The 450 ms sleep runs off the UI thread, so rendList must be posted back with
            // runOnUiThread.
            fragment.doAsync {
                Thread.sleep(450)

                fragment.activity!!.runOnUiThread { fragment.rendList(jGet) }
            }
        }else{
            fragment.rendList(jGet)
        }

    }

}
