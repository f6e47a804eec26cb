package com.dormedor.skorolek.models

import org.json.JSONException
import org.json.JSONObject

/**
 * Holds one cashback offer parsed from JSON, with every field kept as an immutable string.
 */
class CashbackModel(
    val title: String,
    val thumb: String,
    val promo: String,
    val location: String,
    val period: String,
    val periodColor: String
) {

    companion object {
        @Throws(JSONException::class)
        fun fromJSON(j: JSONObject): CashbackModel {
            // Key thumbnail fills thumb and period_color fills periodColor; a missing key throws
            // JSONException.
            return CashbackModel(
                j.getString("title"),
                j.getString("thumbnail"),
                j.getString("promo"),
                j.getString("location"),
                j.getString("period"),
                j.getString("period_color")
            )
        }
    }
}
