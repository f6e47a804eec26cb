/*
 * Shows a swipe-to-refresh list of discounts loaded from a given URL, with an optional preload
 * passed to the first load. One adapter fetches the data itself and calls back into this fragment
 * to show and hide the refresh spinner and to get the request tag. That tag is drawn at random for
 * each fragment instance. It is used to cancel the adapter's pending requests when the fragment is
 * destroyed.
 */
package com.dormedor.skorolek.controllers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dormedor.skorolek.R
import com.dormedor.skorolek.zUtils
import java.util.Random

open class DiscountsListFragment(val _apiUrl: String, val preload: DiscountsListAdapter.Preload? = null) : Fragment(),
    DiscountsListAdapter.IWrapper {
    private val VOLLEY_TAG = Random().nextInt(9999999).toString()
    private var _discountsListAdapter: DiscountsListAdapter? = null

    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.discounts_fragment, container, false)
    }

    public override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The adapter is created only once per fragment instance, so a recreated view reuses the
        // adapter and its loaded items instead of rebuilding them.
        if (_discountsListAdapter == null) _discountsListAdapter = DiscountsListAdapter(activity!!, wrapper = this)

        val swipeRefreshLayout = requireView().findViewById<SwipeRefreshLayout>(R.id.v_swipe_refresh_layout)
        swipeRefreshLayout.setColorSchemeResources(R.color.primaryColor)
        // Pull-to-refresh reloads with a cleared list and passes no URL or preload, unlike the
        // first load below.
        swipeRefreshLayout.setOnRefreshListener { _discountsListAdapter?.loadDiscounts(apiUrl = null, clear = true) }
        // The spinner starts hidden one circle diameter above the top and slides down to 24dp.
        swipeRefreshLayout.setProgressViewOffset(false, -swipeRefreshLayout.progressCircleDiameter, zUtils.dpToPx(24))

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.v_list)
        recyclerView.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(activity)
        recyclerView.layoutManager = mLayoutManager
        recyclerView.adapter = _discountsListAdapter

        _discountsListAdapter?.loadDiscounts(apiUrl = _apiUrl, clear = true, preload = preload)
    }

    override fun showProgress() {
        if (!requireView().findViewById<SwipeRefreshLayout>(R.id.v_swipe_refresh_layout).isRefreshing)
            // Posting defers the change to the view's message queue, so the spinner is turned on
            // after the current work on the UI thread, such as a pending layout.
            requireView().findViewById<SwipeRefreshLayout>(R.id.v_swipe_refresh_layout)?.post { requireView().findViewById<SwipeRefreshLayout>(R.id.v_swipe_refresh_layout)?.isRefreshing = true }
    }

    override fun hideProgress() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.v_swipe_refresh_layout)?.isRefreshing = false
    }

    override fun getVolleyTag(): String {
        return VOLLEY_TAG
    }

    override fun onDestroy() {
        // Asks the app to cancel pending requests that carry this fragment's tag before the
        // fragment goes away.
        App.instance!!.cancelPendingRequests(VOLLEY_TAG)
        super.onDestroy()
    }
}
