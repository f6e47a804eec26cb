/*
 * Parses server JSON into immutable models: one branch location, and the metadata for a list of
 * branches. Each model's companion fromJSON reads fixed snake_case keys. Required fields use
 * org.json getters, which throw JSONException when a key is missing. Optional fields go through
 * the nullable helpers into nullable constructor parameters.
 */
package com.dormedor.skorolek.models

import com.dormedor.skorolek.getBooleanOrNull
import com.dormedor.skorolek.getStringOrNull

import org.json.JSONObject

class FilialModel(
    val address: String,
    val addressShort: String,
    val distanceNote: String?,
    val lat: Double,
    val lon: Double,
    val isOpen: Boolean?,
    val openNote: String?
) {
    companion object {
        /**
         * If address, address_short, lat or lon is missing, the parse throws. The org.json
         * getDouble also accepts numeric strings, so a lat sent as "55.75" still parses.
         */
        fun fromJSON(j: JSONObject): FilialModel {
            val address = j.getString("address")
            val addressShort = j.getString("address_short")
            val distanceNote = getStringOrNull(j, "distance_note")
            val lat = j.getDouble("lat")
            val lon = j.getDouble("lon")
            val isOpen = getBooleanOrNull(j, "is_open")
            val openNote = getStringOrNull(j, "open_note")
            return FilialModel(address, addressShort, distanceNote, lat, lon, isOpen, openNote)
        }
    }

    class FilialsMeta(val titleDetails: String,
                                     val apiUrl: String,
                                     val toolbarTitle: String,
                                     val toolbarSubtitle: String,
                                     val toolbarImgUrl: String) {
        companion object {
            /**
             * All five keys are required, so a single missing key makes the whole parse throw
             * instead of returning a partial meta.
             */
            fun fromJSON(j: JSONObject): FilialsMeta {
                val titleDetails = j.getString("title_details")
                val apiUrl = j.getString("api_url")
                val toolbarTitle = j.getString("toolbar_title")
                val toolbarSubtitle = j.getString("toolbar_subtitle")
                val toolbarImgUrl = j.getString("toolbar_img_url")
                return FilialsMeta(titleDetails, apiUrl, toolbarTitle, toolbarSubtitle, toolbarImgUrl)
            }
        }
    }
}
