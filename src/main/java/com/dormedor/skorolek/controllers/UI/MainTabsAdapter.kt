/*
 * Turns server-supplied JSON section descriptions into typed sections and gives the pager one
 * fragment per section. _MainSection.fromJSON reads each object's "_type" and builds
 * MainSectionCompanies, MainSectionDiscounts, MainSectionDiscountsMain or MainSection_Basket. The
 * adapter keeps that list; getItem maps each subclass to its fragment, and getPageTitle returns
 * the section's title. When it builds the companies page, getItem also opens the company whose id
 * equals showCompanyId, if that company is among the preloaded items. MainSectionDiscountsMain
 * holds its rubric list as mutable state, which getRubrics can replace with a list loaded from the
 * network.
 */
package com.dormedor.skorolek.controllers.UI

import android.app.Activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.afollestad.materialdialogs.MaterialDialog
import com.dormedor.skorolek.getJSONObjectOrNull
import com.dormedor.skorolek.getStringOrNull
import com.dormedor.skorolek.controllers.BasketSheetFragment
import com.dormedor.skorolek.controllers.CompaniesFragment
import com.dormedor.skorolek.controllers.DiscountsListAdapter
import com.dormedor.skorolek.controllers.DiscountsListFragment
import com.dormedor.skorolek.controllers.DiscountsMainFragment
import com.dormedor.skorolek.zUtils

import org.json.JSONArray
import org.json.JSONObject

class MainTabsAdapter(
        private val _activity: Activity,
        fm: FragmentManager,
        private val _sections: ArrayList<_MainSection>,
        private val showCompanyId: Int?  // = id компании или null
) : FragmentPagerAdapter(fm) {

    private val LOG_TAG = "MainTabsAdapter"


    override fun getCount() = _sections.size

    override fun getItem(position: Int): Fragment? {

        val section = _sections[position]
        var fragment: Fragment? = null
        // The when picks a fragment by the section's concrete subclass. In the else branch the
        // type is reported through zUtils.reportAPI, fragment stays null, and null is returned.
        when (section) {
            is MainSectionCompanies -> {
                val f = CompaniesFragment(section.apiUrl, section.distancesApiUrl)
                f._preloadCompanies = section.preloadCompanies
                // This works on a local copy of showCompanyId and sets it to null after the first
                // match. If the same id appears twice in the preloaded items, the company is still
                // opened only once per call.
                var mustShowCompany = showCompanyId
                for (cItem in f._preloadCompanies) {
                    if (cItem !is CompaniesFragment.ListItem_Company) continue
                    if (mustShowCompany == null || mustShowCompany != cItem.company.id) continue
                    mustShowCompany = null
                    cItem.company.newNote = null
                    CompaniesFragment.showCompany(_activity, cItem.company)
                }
                fragment = f
            }
            is MainSectionDiscountsMain ->  {
                fragment = DiscountsMainFragment(section)
            }
            is MainSection_Basket ->  {
                fragment = BasketSheetFragment(mode = BasketSheetFragment.MODE.MAIN_SECTION)
            }
            is MainSectionDiscounts -> {
                fragment = DiscountsListFragment(section.apiUrl, section.preload)
            }
            else -> zUtils.reportAPI(LOG_TAG + " неопределен тип элемента в zTabsAdapter.getItem()")
        }

        return fragment
    }


    /**
     * The tab title is the _title the section was built with, for example the "_title" string from
     * its JSON.
     */
    override fun getPageTitle(position: Int) = _sections[position]._title

    sealed class _MainSection(val _title: String) {
        companion object {
            /**
             * A missing "_type" makes getString throw JSONException, and an unrecognised type
             * returns null. For example, {"_type":"basket","_title":"X"} gives
             * MainSection_Basket("X"), while "_type":"news" gives null.
             */
            fun fromJSON(j: org.json.JSONObject): _MainSection? {
                return when (j.getString("_type")) {
                    "companies" -> {
                        val preloadCompanies = ArrayList<CompaniesFragment._ListItem>()
                        val jPreloadCompaniesArray = j.getJSONArray("list")
                        @Suppress("LoopToCallChain")
                        for (i in 0 until jPreloadCompaniesArray.length()) {
                            val jCompany = jPreloadCompaniesArray.getJSONObject(i)
                            // Entries that _ListItem.fromJSON turns into null are skipped. Three
                            // JSON entries with one rejected therefore give two preloaded items.
                            val listItem = CompaniesFragment._ListItem.fromJSON(jCompany)
                            if (listItem != null) preloadCompanies.add(listItem)
                        }
                        MainSectionCompanies(j.getString("_title"), j.getString("list_api_url"),
                                             j.getString("distances_api_url"), preloadCompanies)
                    }

                    "discounts" -> MainSectionDiscounts.fromJSON(j)
                    "discounts_main" -> MainSectionDiscountsMain.fromJson(j)
                    "basket" -> return MainSection_Basket(j.getString("_title"))
                    else -> null
                }
            }
        }
    }

    class MainSectionCompanies(title: String,
                               val apiUrl: String,
                               val distancesApiUrl: String,
                               val preloadCompanies: List<CompaniesFragment._ListItem>): _MainSection(title)

    class MainSectionDiscounts(
            title: String,
            val apiUrl: String,
            val preload: DiscountsListAdapter.Preload?
    ): _MainSection(title) {

        companion object {
            fun fromJSON(j: org.json.JSONObject): MainSectionDiscounts {
                // "preload" is optional. When it is present, both "list" and "next_page" are
                // required, and getString or getJSONArray throws if either is missing.
                val jPreload = getJSONObjectOrNull(j, "preload")
                var preload: DiscountsListAdapter.Preload? = null
                if (jPreload != null) {
                    preload = DiscountsListAdapter.Preload(
                            jPreload.getJSONArray("list"),
                            jPreload.getString("next_page")
                    )
                }

                return MainSectionDiscounts(j.getString("_title"), j.getString("api_url"), preload)
            }
        }
    }

    class MainSectionDiscountsMain(
            title: String,
            val rubricsTitle: String,
            private val rubricsApiUrl: String?,
            private var rubrics: ArrayList<_Rubric>,
            val button: _Button?
    ): _MainSection(title) {

        /**
         * This returns whatever rubrics holds now. Once getRubrics has finished a network load,
         * that is the fetched list and no longer the one parsed in fromJson.
         */
        val rubricsDefault: ArrayList<_Rubric>
            get() = this.rubrics

        /**
         * If there is no rubricsApiUrl, the callback runs at once with the current list. Otherwise
         * a progress dialog the user cannot cancel is shown, and the URL is requested. On success,
         * the response's "list" replaces rubrics before the callback receives it. The last lambda
         * handed to zUtils.request dismisses the dialog.
         */
        fun getRubrics(volleyTag: String, activity: Activity, callback: (ArrayList<_Rubric>) -> Unit) {
            if (rubricsApiUrl == null)
                callback(this.rubrics)
            else {
                val dlg = MaterialDialog.Builder(activity).cancelable(false).content("Загрузка..").progress(true, 0).show()
                zUtils.request(rubricsApiUrl, volleyTag, { jData ->
                    this.rubrics = rubricsListFromJson(jData.getJSONArray("list"))
                    callback(this.rubrics)
                }, activity, { dlg.dismiss() })
            }
        }

        sealed class _Rubric
        class RubricHeader(val title: String): _Rubric()
        class RubricSeparator(): _Rubric()
        class RubricItem(val title: String, val apiUrl: String): _Rubric()

        sealed class _Button(val _title: String)
        class Button_ConfigMyRubrics(title: String, val apiUrl: String): _Button(title)

        companion object {
            /**
             * Entries with an unknown "_type" are dropped. For example, types [header, banner,
             * item] give a two-element list: RubricHeader and then RubricItem.
             */
            private fun rubricsListFromJson(jList: JSONArray): ArrayList<_Rubric> {
                val rubrics = ArrayList<_Rubric>()
                for (i in 0 until jList.length()) {
                    val jRubric = jList.getJSONObject(i)
                    val rubric = when (jRubric.getString("_type")) {
                        "header" -> RubricHeader(jRubric.getString("title"))
                        "separator" -> RubricSeparator()
                        "item" -> RubricItem(jRubric.getString("title"), jRubric.getString("api_url"))
                        else -> null
                    }
                    if (rubric != null) rubrics.add(rubric)
                }

                return rubrics
            }

            /**
             * A button is built only for "config_my_rubrics"; any other button type leaves it
             * null. "list_api_url" is read with getStringOrNull, so when it is absent getRubrics
             * keeps returning the list parsed here.
             */
            fun fromJson(j: JSONObject): MainSectionDiscountsMain {
                val jButton = getJSONObjectOrNull(j, "button")
                var button: _Button? = null
                if (jButton != null) {
                    val title = jButton.getString("_title")
                    when (jButton.getString("_type")) {
                        "config_my_rubrics" -> {
                            button = Button_ConfigMyRubrics(title, jButton.getString("api_url"))
                        }
                    }
                }
                return MainSectionDiscountsMain(j.getString("_title"), j.getString("rubrics_title"),
                                                getStringOrNull(j, "list_api_url"),
                                                rubricsListFromJson(j.getJSONArray("list")), button)
            }
        }
    }

    /**
     * The basket section carries only its title, and getItem builds BasketSheetFragment without
     * reading anything from it.
     */
    class MainSection_Basket(title: String): _MainSection(title)
}
