/*
 * Turns a company record in JSON into a CompanyModel with nested toolbar, pin, branch metadata and
 * an optional reference link. CompanyModel.fromJSON reads the flat fields itself and hands each
 * nested object to Toolbar.fromJSON, FilialModel.FilialsMeta.fromJSON, Pin.fromJSON or
 * Ref.fromJSON. It then passes the results to the constructor by position. Required keys are read
 * with getString, getInt or getJSONObject, which throw JSONException when the key is absent.
 * Catalogs is parsed on its own, from a separate JSONObject.
 */
package com.dormedor.skorolek.models

import android.view.View
import com.dormedor.skorolek.getIntOrNull
import com.dormedor.skorolek.getJSONObjectOrNull
import com.dormedor.skorolek.getStringOrNull
import com.dormedor.skorolek.zUtils
import org.json.JSONObject

/**
 * distanceNote, distanceNoteShort, pin and newNote are var, so they can be replaced after parsing;
 * all other fields are fixed once the object is built.
 */
class CompanyModel(
    val id: Int,
    val logoUrl: String,
    val sectionsApiUrl: String,
    val name: String,
    val promo: String,
    var distanceNote: String?,
    var distanceNoteShort: String?,
    val noDiscountsText: String?,
    val toolbar: Toolbar,
    val filialsMeta: FilialModel.FilialsMeta,
    var pin: Pin,
    val catalogsApiUrl: String?,
    val ref: Ref?,
    var newNote: String?) {

    companion object {
        /**
         * A missing required key, such as id, toolbar or pin, makes the whole parse throw.
         * Optional keys go through the OrNull helpers into nullable fields.
         */
        fun fromJSON(j: JSONObject): CompanyModel {
            val id = j.getInt("id")
            val logoUrl = j.getString("logo_url")
            val sectionsApiUrl = j.getString("sections_api_url")
            val name = j.getString("name")
            val promo = j.getString("promo")
            val distanceNote = j.getStringOrNull("distance_note")
            val distanceNoteShort = j.getStringOrNull("distance_note_short")
            val noDiscountsText = j.getStringOrNull("no_discounts_text")
            val toolbarJSON = j.getJSONObject("toolbar")
            val toolbar = Toolbar.fromJSON(toolbarJSON)
            val filialsMetaJSON = j.getJSONObject("filials_meta")
            val filialsMeta = FilialModel.FilialsMeta.fromJSON(filialsMetaJSON)
            val pinJSON = j.getJSONObject("pin")
            val pin = Pin.fromJSON(pinJSON)
            val catalogsApiUrl = j.getStringOrNull("catalogs_api_url")
            val refJSON = j.getJSONObjectOrNull("ref")
            // The Ref is built only when the nested "ref" object was found; otherwise ref stays
            // null.
            val ref: Ref? = if(refJSON != null) Ref.fromJSON(refJSON) else null
            val newNote = j.getStringOrNull("new_note")

            // Arguments are positional and several share the String type, so swapping two would
            // still compile but fill the wrong fields.
            return CompanyModel(id, logoUrl, sectionsApiUrl, name, promo, distanceNote, distanceNoteShort,
                noDiscountsText, toolbar, filialsMeta, pin, catalogsApiUrl, ref, newNote)
        }
    }

    class Toolbar(
        val title: String,
        val subtitle: String,
        val bannerUrl: String,
        val qApiUrl: String,
        val qSuggestionsApiUrl: String,
        val qPlaceholder: String) {

        companion object {
            fun fromJSON(j: JSONObject): Toolbar {
                val title = j.getString("title")
                val subtitle = j.getString("subtitle")
                // bannerUrl is read from the key "img_url", whose name does not match the field.
                val bannerUrl = j.getString("img_url")
                val qApiUrl = j.getString("q_api_url")
                // The JSON key is "q_suggests_api_url", while the field is named
                // qSuggestionsApiUrl.
                val qSuggestionsApiUrl = j.getString("q_suggests_api_url")
                val qPlaceholder = j.getString("q_placeholder")
                return Toolbar(title, subtitle, bannerUrl, qApiUrl, qSuggestionsApiUrl, qPlaceholder)
            }
        }
    }

    class Pin(
        val pinApiUrl: String,
        val unpinApiUrl: String,
        val pinTime: Int,
        val notePin: String,
        val noteUnpin: String,
        val buttonNotePin: String,
        val buttonNoteUnpin: String) {

        /**
         * The reported event is "pin company " followed by source; for example, source "list"
         * gives "pin company list".
         */
        fun yaReportPin(source: String) {
            zUtils.reportYa("pin company ${source}")
        }

        companion object {
            fun fromJSON(j: JSONObject): Pin {
                val pinApiUrl = j.getString("pin_api_url")
                val unpinApiUrl = j.getString("unpin_api_url")
                val pinTime = j.getInt("pin_time")
                val notePin = j.getString("note_pin")
                val noteUnpin = j.getString("note_unpin")
                val buttonNotePin = j.getString("button_note_pin")
                val buttonNoteUnpin = j.getString("button_note_unpin")
                return Pin(pinApiUrl, unpinApiUrl, pinTime, notePin, noteUnpin, buttonNotePin, buttonNoteUnpin)
            }
        }
    }

    /**
     * CompanyModel.fromJSON does not build this type; it is parsed from its own JSON object that
     * holds a "list" array.
     */
    class Catalogs(val list: List<CatalogItem>) {
        /**
         * adView is the only mutable field here, and fromJSON always sets it to null.
         */
        class CatalogItem(
            val imageUrl: String,
            val desc: String,
            val yaAdBlockId: String?,
            val yaAd_320x50: String?,
            val myTargetAd_320x50: Int?,
            var adView: View?)

        companion object {
            fun fromJSON(j: JSONObject): Catalogs {
                val list = mutableListOf<CatalogItem>()
                val jList = j.getJSONArray("list")
                val jListLen = jList.length()
                // This walks indexes 0 to length minus 1, so an empty array yields an empty list.
                // An element that is not an object makes getJSONObject throw.
                for (jListIdx in 0 until jListLen) {
                    val jItem = jList.getJSONObject(jListIdx)
                    val imageUrl = jItem.getString("image_url")
                    val desc = jItem.getString("desc")
                    val yaAdBlockId = jItem.getStringOrNull("ya_ad_block_id")
                    val yaAd_320x50 = jItem.getStringOrNull("ya_ad_320x50")
                    // The key keeps its mixed case "myTarget"; JSON keys are case-sensitive, so a
                    // lowercase key would not match.
                    val myTargetAd_320x50 = jItem.getIntOrNull("myTarget_ad_320x50")
                    list.add(CatalogItem(imageUrl, desc, yaAdBlockId, yaAd_320x50, myTargetAd_320x50, null))
                }

                return Catalogs(list)
            }
        }
    }

    class Ref(
        val url: String,
        val title: String) {

        companion object {
            /**
             * Both url and title are required here, so a "ref" object missing either one makes the
             * company parse fail.
             */
            fun fromJSON(j: JSONObject): Ref {
                val url = j.getString("url")
                val title = j.getString("title")
                return Ref(url, title)
            }
        }
    }
}
