package com.dormedor.skorolek.models

import org.json.JSONException
import org.json.JSONObject

/**
 * Holds one custom basket entry read from JSON; only isActive can change after parsing.
 */
class BasketCustomModel(
    val text: String,
    val delApiUrl: String,
    var isActive: Boolean,
    val toggleIsActiveApiUrl: String,
    val upTextApiUrl: String
) {

    companion object {
        /**
         * A missing key or a value of the wrong type throws JSONException instead of returning a
         * partial model.
         */
        @Throws(JSONException::class)
        fun fromJSON(j: JSONObject): BasketCustomModel {
            return BasketCustomModel(
                j.getString("text"),
                j.getString("del_api_url"),
                j.getBoolean("is_active"),
                j.getString("toggle_is_active_api_url"),
                j.getString("up_text_api_url")
            )
        }
    }
}
