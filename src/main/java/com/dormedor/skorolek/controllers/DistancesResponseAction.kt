/*
 * Applies a distances response to the companies already in the fragment's list. For each entry of
 * the "list" array, it copies both distance notes onto every company item with that company_id. It
 * then posts a NotifyDataSetChangedRunnable to the UI thread so the adapter redraws.
 */
package com.dormedor.skorolek.controllers

import org.json.JSONObject

class DistancesResponseAction(val locationUpdate: LocationUpdateAction): ((JSONObject) -> Unit) {
    override fun invoke(jData: JSONObject) {
        jData.getJSONArray("list").let {
            jList ->
            for (i in 0..jList.length()-1) {
                val jObj = jList.getJSONObject(i)
                // A missing key throws JSONException, which stops the remaining entries.
                val company_id = jObj.getInt("company_id")
                val distance_note = jObj.getString("distance_note")
                val distance_note_short = jObj.getString("distance_note_short")
                // Every matching item is updated, not only the first.
                locationUpdate.fragment._list
                        .filterIsInstance<CompaniesFragment.ListItem_Company>()
                        .filter { li -> li.company.id == company_id }
                        .forEach { li ->
                            li.company.distanceNote = distance_note
                            li.company.distanceNoteShort = distance_note_short
                        }
                // Значения дистанций изменились
                locationUpdate.fragment.activity!!.runOnUiThread(
                    NotifyDataSetChangedRunnable(
                        this
                    )
                )
            }
        }
    }
}
