/*
 * Loads a rubric configuration from a URL and shows it as a scrollable dialog of section headers
 * and checkboxes. The checked rubric ids are then saved through a second request. A loading dialog
 * covers the first request, whose response supplies the description, title, button texts, item
 * list and save endpoint. A checkbox-to-id map is built while the list is filled and is read back
 * when the save button is pressed. The caller's callback runs only from the save request's
 * response handler.
 */
package com.dormedor.skorolek.controllers.UI

import android.app.Activity
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.dormedor.skorolek.R
import com.dormedor.skorolek.zUtils

class ConfigMyRubricsDialog (val apiUrl:String, val activity: Activity, val isCancelable: Boolean, val callback: () -> Unit) {
    fun show() {
        val waitDialog = MaterialDialog.Builder(activity)
            .cancelable(false)
            .content("Загрузка..")
            .progress(true, 0)
            .show()

        zUtils.request(apiUrl, "ConfigMyRubricsDialog",
            { jData ->
                val scrollView = ScrollView(activity)
                scrollView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                val linearLayout = LinearLayout(activity)
                linearLayout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                linearLayout.orientation = LinearLayout.VERTICAL

                val desc = TextView(activity)
                desc.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                desc.setPadding(zUtils.dpToPx(24), 0, zUtils.dpToPx(24), zUtils.dpToPx(8))
                desc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                desc.text = jData.getString("desc")
                desc.setTextColor(Color.parseColor("#666666"))
                linearLayout.addView(desc)

                scrollView.addView(linearLayout)

                // Maps each checkbox view to its rubric id. It is filled in the item loop below
                // and read when saving.
                var map = HashMap<CheckBox, Int>()
                // autoDismiss(false) keeps the dialog open after the save button is tapped. It
                // closes only from the save request's response handler, so the choices stay on
                // screen until then.
                val dialog = MaterialDialog.Builder(activity)
                    .cancelable(isCancelable)
                    .autoDismiss(false)
                    .title(jData.getString("title_text"))
                    .customView(scrollView, false)
                    .positiveText(jData.getString("save_btn_text"))
                    .onPositive { dialog, which ->
                        var ids = ArrayList<Int>()
                        // HashMap iteration does not follow the list order, so the ids come out in
                        // no particular order.
                        for ((key, value) in map) {
                            if ( key.isChecked ) ids.add(value)
                        }

                        val waitDialog = MaterialDialog.Builder(activity)
                            .cancelable(false)
                            .content("Сохранение..")
                            .progress(true, 0)
                            .show()

                        // For example, api_url "x?a=1", api_param "ids" and checked ids 3 and 7
                        // give "x?a=1&ids=3,7" or "x?a=1&ids=7,3". With nothing checked, the
                        // parameter is sent empty, as "ids=".
                        val url = "${jData.getString("api_url")}&${jData.getString("api_param")}=${ids.joinToString( "," )}"
                        zUtils.request(url, "ConfigMyRubricsDialog",
                            { jData ->
                                dialog.dismiss()
                                callback()
                            },
                            activity,
                            {
                                // This waitDialog is the saving dialog declared above, which
                                // shadows the loading one.
                                waitDialog.dismiss()
                            }
                        )
                    }
                    // Only a cancelable dialog gets a cancel button.
                    if ( isCancelable ) {
                        dialog.negativeText(jData.getString("cancel_btn_text"))
                            .onNegative { dialog, _ ->
                                dialog.dismiss()
                            }
                    }

                // The dialog is built before the rows are added. This works because the custom
                // view holds linearLayout itself, and the loop below fills it.
                val d = dialog.build()

                val list = jData.getJSONArray("list")
                for (i in 0 until list.length()) {
                    val item = list.getJSONObject(i)
                    // Items with any other _type are skipped. A missing key makes the org.json
                    // getter throw JSONException.
                    when ( item.getString("_type") ) {
                        "header" -> {
                            val v = LayoutInflater.from(activity).inflate(R.layout.config_my_rubrics_dialog__item_header, scrollView, false)
                            val header = v.findViewById<TextView>(R.id.v_header)
                            header.text = item.getString("title")

                            linearLayout.addView(v)
                        }
                        "checkbox" -> {
                            val v = LayoutInflater.from(activity).inflate(R.layout.config_my_rubrics_dialog__item_checkbox, scrollView, false)
                            val title = v.findViewById<TextView>(R.id.v_title)
                            title.text = item.getString("title")
                            val checkbox = v.findViewById<CheckBox>(R.id.v_checkbox)
                            checkbox.isChecked = item.getBoolean("is_checked")
                            map.put(checkbox, item.getInt("id"))
                            // Tapping anywhere on the row flips the checkbox, not just the box
                            // itself.
                            v.setOnClickListener {
                                checkbox.toggle()
                            }
                            linearLayout.addView(v)
                        }
                    }
                }

                d.show()
            },
            activity,
            {
                // Runs as the request's last callback and hides the loading dialog rather than
                // dismissing it.
                waitDialog.hide()
            }
            )
    }
}
