/*
 * Shows a pull-to-refresh list of discounts for one section and reloads it through
 * DiscountsListAdapter whenever the user picks a rubric or a sort order. onActivityCreated creates
 * the adapter once and wires the refresh, rubric and sort controls. setUserVisibleHint then polls
 * on a background thread until a rubric is set and starts the first load on the UI thread. The
 * adapter calls back through IWrapper to show or hide the spinner and to get this fragment's
 * request tag, which onDestroyView uses to cancel pending requests. _lastRubric, _sort and
 * _isLoaded are the state shared by loadDiscounts, the dialogs and the visibility poll.
 */
package com.dormedor.skorolek.controllers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.afollestad.materialdialogs.MaterialDialog
import com.dormedor.skorolek.R
import com.dormedor.skorolek.controllers.UI.ConfigMyRubricsDialog
import com.dormedor.skorolek.controllers.UI.MainTabsAdapter
import com.dormedor.skorolek.models.UserModel
import com.dormedor.skorolek.zUtils

import java.util.Random

import org.jetbrains.anko.doAsync

/**
 * The section supplies the default rubrics, the rubric list loader, the dialog title and an
 * optional extra button; IWrapper is how the list adapter drives the spinner and tags its
 * requests.
 */
class DiscountsMainFragment (val section: MainTabsAdapter.MainSectionDiscountsMain) : Fragment(), DiscountsListAdapter.IWrapper {

    val LOG_TAG = "DiscountsMainFragment"
    /**
     * A random number from 0 to 9999998 as text. It tags the adapter's requests (via getVolleyTag)
     * and the rubric fetch, so one cancel in onDestroyView drops both.
     */
    private val VOLLEY_TAG = Random().nextInt(9999999).toString()
    var _discountsListAdapter : DiscountsListAdapter? = null
    /**
     * Outlives the view, so a recreated view gets its rubric title back. loadDiscounts
     * dereferences it with !!, so it must be set before any load.
     */
    var _lastRubric : MainTabsAdapter.MainSectionDiscountsMain.RubricItem? = null
    /**
     * Set to true only on the UI thread, after the first load started from setUserVisibleHint.
     * While it is false, onActivityCreated shows the spinner.
     */
    var _isLoaded = false

    /**
     * toString returns the title so the dialog's item list shows the titles. The code is sent as
     * the sort parameter.
     */
    private class SortItem (val title: String, val code: String) {
        override fun toString(): String {
            return this.title
        }
    }

    /**
     * Order matters: entry 0 is the default, and the dialog preselects the entry found by
     * indexOf(_sort).
     */
    private val _sortItems = listOf(
         SortItem("сортировка",""),
         SortItem("по скидке","discount"),
         SortItem("по цене","price"),
         SortItem("по цене за кг/шт","value")
    )

    private var _sort : SortItem = _sortItems[0]

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.discounts_main_fragment, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Created only once per fragment instance and reused when the view is recreated, so the
        // loaded list is kept across view rebuilds.
        if (_discountsListAdapter == null) {
            _discountsListAdapter = DiscountsListAdapter(activity!!, this)
        }

        val v_swipe_refresh_layout = requireView().findViewById<SwipeRefreshLayout>(R.id.v_swipe_refresh_layout)
        v_swipe_refresh_layout.setColorSchemeResources(R.color.primaryColor)
        v_swipe_refresh_layout.setOnRefreshListener {
            // Pull-to-refresh passes null rather than the rubric URL and sort that loadDiscounts
            // builds.
            _discountsListAdapter?.loadDiscounts(null, true)
        }
        // The spinner starts hidden above the top edge, one circle diameter up, and settles 24 dp
        // below it.
        v_swipe_refresh_layout.setProgressViewOffset(false, -v_swipe_refresh_layout.progressCircleDiameter, zUtils.dpToPx(24))

        val v_list = requireView().findViewById<RecyclerView>(R.id.v_list)
        v_list.setHasFixedSize(true)
        v_list.layoutManager = LinearLayoutManager(activity)
        v_list.adapter = _discountsListAdapter

        // First pass: take the first RubricItem in rubricsDefault, skipping headers and
        // separators. If there is none, _lastRubric stays null and the visibility poll never
        // loads.
        if (_lastRubric == null) {
            for (_rubric in section.rubricsDefault) {
                if (_rubric is MainTabsAdapter.MainSectionDiscountsMain.RubricItem) {
                    this@DiscountsMainFragment.setRubric(_rubric)
                    break
                }
            }
        } else {
            this@DiscountsMainFragment.setRubric(_lastRubric!!)
        }

        val v_control_rubrics = requireView().findViewById<LinearLayout>(R.id.v_control_rubrics)
        v_control_rubrics.setOnClickListener {
            showRubricsDialog()
        }

        // Re-applies the stored sort so the label matches it after the view is recreated.
        setSort(_sort)
        val v_control_sort = requireView().findViewById<LinearLayout>(R.id.v_control_sort)
        v_control_sort.setOnClickListener {
            showSortDialog()
        }

        if (! _isLoaded) {
            showProgress()
        }
    }

    override fun onDestroyView() {
        // Cancels every request still pending under this fragment's tag, list loads and rubric
        // fetches alike, before the view goes away.
        App.instance!!.cancelPendingRequests(VOLLEY_TAG)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        _discountsListAdapter?.upDiscountsBaskets()
    }

    /**
     * isRefreshing guards against posting again. post queues setRefreshing on the view's message
     * queue instead of calling it at once. Any throwable, such as requireView failing when no view
     * exists, is reported and not rethrown.
     */
    override fun showProgress() {
        try {
            val v_swipe_refresh_layout = requireView().findViewById<SwipeRefreshLayout>(R.id.v_swipe_refresh_layout)
            if (!v_swipe_refresh_layout.isRefreshing()) {
                requireView().findViewById<SwipeRefreshLayout>(R.id.v_swipe_refresh_layout)?.post {
                    requireView().findViewById<SwipeRefreshLayout>(R.id.v_swipe_refresh_layout)?.setRefreshing(true)
                }
            }
        } catch (e: Throwable) {
            zUtils.reportYa(LOG_TAG + " showProgress() exception", mapOf("e" to e.toString()))
        }
    }

    /**
     * Unlike showProgress this has no try, so a call after the view is gone throws from
     * requireView.
     */
    override fun hideProgress() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.v_swipe_refresh_layout)?.setRefreshing(false)
    }

    override fun getVolleyTag(): String {
        return VOLLEY_TAG
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            doAsync {
                // Poll for up to ~2 s until a rubric is set; load unless already loaded with the same pinned state
                var _sleep = 0
                // It checks every 10 ms. _sleep passes 2000 on the 201st pass, so the poll gives
                // up after about 2 s.
                while (true) {
                    Thread.sleep(10)
                    _sleep += 10
                    if (_lastRubric != null) {
                        // A load happens if nothing has loaded yet, if there is no adapter, or if
                        // the adapter's pinned flag no longer matches UserModel's. That last case
                        // reloads the list when the pinned setting changed while the fragment was
                        // hidden.
                        if (!_isLoaded || _discountsListAdapter == null || _discountsListAdapter?._isPinned != UserModel.isPinnedCompanies()) {
                            this@DiscountsMainFragment.activity!!.runOnUiThread {
                                loadDiscounts()
                                // Set inside the UI-thread block, so it turns true only after
                                // loadDiscounts has been called there. The background loop has
                                // already exited by then.
                                _isLoaded = true
                            }
                            break
                        }
                    }
                    if (_sleep > 2000) {
                        zUtils.reportYa(LOG_TAG + " long load view setUserVisibleHint")
                        break
                    }
                }
            }
        }
    }

    private fun setSort(_new_sort: SortItem) {
        // The label is updated before the stored value. requireView means this works only while
        // the view exists.
        requireView().findViewById<TextView>(R.id.v_control_sort_text).text = _new_sort.title
        _sort = _new_sort
    }

    private fun showSortDialog() {

        zUtils.reportYa( "$LOG_TAG showSortDialog")

        MaterialDialog.Builder(activity!!)
                .title("Сортировать")
                .items(_sortItems)
                .itemsCallbackSingleChoice(_sortItems.indexOf(_sort), object : MaterialDialog.ListCallbackSingleChoice {
                    override fun onSelection(dialog: MaterialDialog?, view: View?, which: Int, text: CharSequence?): Boolean {
                        // Matches the chosen entry by its title text, not by the index which. The
                        // titles are distinct, so at most one entry matches.
                        for (_sortItem in _sortItems) {
                            if (text == _sortItem.title) {
                                setSort(_sortItem)
                            }
                        }
                        // The list reloads even when the user picks the sort that is already
                        // active.
                        this@DiscountsMainFragment.loadDiscounts()
                        zUtils.reportYa( "$LOG_TAG sort by ${this@DiscountsMainFragment._sort.code}")
                        return true
                    }
                })
                .negativeText("Отмена")
                .show()

    }

    fun setRubric(_rubric : MainTabsAdapter.MainSectionDiscountsMain.RubricItem) {
        // This label text doubles as the key that showRubricsDialog uses to find and highlight the
        // current rubric.
        requireView().findViewById<TextView>(R.id.v_control_rubrics_text).text = _rubric.title
        _lastRubric = _rubric
    }

    fun showRubricsDialog() {

        zUtils.reportYa(LOG_TAG + " showRubricsDialog")

        // The dialog body is a ScrollView around a vertical LinearLayout. Rows are added to it
        // only after the rubrics arrive.
        val dialog_view = ScrollView(activity)
        dialog_view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val dialog_view_linear = LinearLayout(activity)
        dialog_view_linear.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog_view_linear.orientation = LinearLayout.VERTICAL
        dialog_view.addView(dialog_view_linear)

        // autoDismiss(false) keeps the dialog open after a button press, so the negative button
        // dismisses it itself.
        val _dialog = MaterialDialog.Builder(activity!!).autoDismiss(false)
                .title(section.rubricsTitle)
                .negativeText("Отмена")
                .onNegative { dialog, _ ->
                    dialog.dismiss()
                }
                .customView(dialog_view, false)

        // The positive button is added only when the section's button is Button_ConfigMyRubrics;
        // the smart cast then gives access to _title and apiUrl.
        if (section.button is MainTabsAdapter.MainSectionDiscountsMain.Button_ConfigMyRubrics) {

            _dialog.positiveText(section.button._title)

            _dialog.onPositive { dialog, _ ->

                zUtils.reportYa("$LOG_TAG ConfigMyRubrics")
                // When the config dialog calls back, this dialog closes, the rubric resets to the
                // first default RubricItem and the list reloads. The rubrics dialog then reopens,
                // fetching the rubric list again.
                ConfigMyRubricsDialog(section.button.apiUrl, activity!!, true) {
                    dialog.dismiss()
                    for (_rubric in section.rubricsDefault) {
                        if (_rubric is MainTabsAdapter.MainSectionDiscountsMain.RubricItem) {
                            this@DiscountsMainFragment.setRubric(_rubric)
                            this@DiscountsMainFragment.loadDiscounts()
                            break
                        }
                    }
                    this@DiscountsMainFragment.showRubricsDialog()
                }.show()

            }
        }

        // Fetches the rubric list under this fragment's tag. The dialog is built and shown only
        // inside the callback, so nothing appears until the list arrives.
        section.getRubrics(VOLLEY_TAG, activity!!) { rubrics ->

            var _active_el : View? = null
            val dialog_show = _dialog.build()

            // Headers and separators are display-only rows. Only RubricItem rows are clickable,
            // and entries of any other type are skipped.
            for (_rubric in rubrics) {
                if (_rubric is MainTabsAdapter.MainSectionDiscountsMain.RubricHeader) {
                    val _r = layoutInflater.inflate(R.layout.main_spinner_cities_item_dropdown_header, dialog_view, false)
                    val _t = _r.findViewById<View>(android.R.id.text1) as TextView
                    _t.text = _rubric.title
                    dialog_view_linear.addView(_r)
                } else if (_rubric is MainTabsAdapter.MainSectionDiscountsMain.RubricSeparator) {
                    val _r = layoutInflater.inflate(R.layout.main_rubrics_dialog__item_separator, dialog_view, false)
                    dialog_view_linear.addView(_r)
                } else if (_rubric is MainTabsAdapter.MainSectionDiscountsMain.RubricItem) {
                    val _r = layoutInflater.inflate(R.layout.main_spinner_cities_item_dropdown, dialog_view, false)
                    _r.findViewById<LinearLayout>(R.id.v_top_margin).visibility = View.GONE
                    _r.findViewById<LinearLayout>(R.id.v_bottom_margin).visibility = View.GONE
                    val _t = _r.findViewById<View>(android.R.id.text1) as TextView
                    _t.text = _rubric.title
                    _r.setOnClickListener {
                        zUtils.reportYa("${this@DiscountsMainFragment.LOG_TAG} setRubric", mapOf("title" to _rubric.title))
                        this@DiscountsMainFragment.setRubric(_rubric)
                        // Picking a rubric saves it, reloads with the current sort, and closes the
                        // built dialog instance.
                        this@DiscountsMainFragment.loadDiscounts()
                        dialog_show.dismiss()
                    }
                    dialog_view_linear.addView(_r)
                    // The current rubric is found by comparing titles with the control label. If
                    // two items share a title, the later one is highlighted.
                    if (_rubric.title == requireView().findViewById<TextView>(R.id.v_control_rubrics_text).text) {
                        _active_el = _r
                    }
                }
            }

            dialog_show.show()

            if (_active_el != null) {
                // Wait for the dialog layout, then center and highlight the current rubric
                doAsync {
                    // The 100 ms wait comes before reading top and height, which are needed for
                    // the scroll.
                    Thread.sleep(100)
                    activity!!.runOnUiThread {
                        // This centers the row: its top minus half the scroll view (plus padding)
                        // plus half the row. For example, top 600, view height 400, no padding,
                        // row 48 gives 600 - 200 + 24 = 424. That puts the row's center, 624, in
                        // the middle of the 424–824 window.
                        dialog_view.smoothScrollTo(0, _active_el.top - (dialog_view.height + dialog_view.paddingTop + dialog_view.paddingBottom) / 2 + _active_el.height / 2)
                        _active_el.setBackgroundColor(resources.getColor(R.color.md_grey_300))
                    }
                }
            }
        }
    }

    fun loadDiscounts() {

        // Needs _lastRubric to be set. The sort code is added with an ampersand, as one more query
        // parameter after those already in apiUrl.
        _discountsListAdapter?.loadDiscounts(_lastRubric!!.apiUrl + "&sort=" + _sort.code, true)

    }

}
