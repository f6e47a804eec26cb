/*
 * Moves a fragment's RecyclerView, the fragments' top menu containers, a divider and the
 * activity's bottom panel as the list scrolls, so the menus can slide away and come back.
 * setupHideMenu is the entry point: it measures ancestor menus with collectPeerViews, pads the
 * list, adds the divider and attaches one of two scroll listeners, chosen by a flag and a user
 * preference. ScrollMenuListener updates a shared IntRef offset, stores it per fragment in
 * fragmentScrollOffsets and calls positionViews. When shouldHideMenu reports true, it registers a
 * ShowMenuCallback on viewModel. The global menuOffset and menuTop are shared by every fragment
 * and read by positionViews and shouldHideMenu.
 */
package com.dormedor.skorolek

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dormedor.skorolek.controllers.App
import com.dormedor.skorolek.controllers.MainActivity
import kotlin.math.abs
import kotlin.jvm.internal.Ref

// Singleton
object HideMenu {
    /**
     * Vertical shift in pixels added to the base y of each positioned view; shouldHideMenu treats
     * values below -44dp as hidden.
     */
    var menuOffset = 0 // Glob offset
    /**
     * Absolute y given to the bottom panel view in positionViews; set to panel.top when the
     * hide-menu flow is set up or the menu is shown again.
     */
    var menuTop = 0f

    // Optional interface to get offset for opposite fragment top menu
    interface OffsetProvider {
        /**
         * Returns the container view whose height counts toward the list's top offset, plus the
         * base y to which positionViews adds menuOffset.
         */
        fun getOffset(): MenuItemOffset
    }
    // container view + its top pixel offset
    class MenuItemOffset(val view: View, val offset: Float)
    /**
     * Last clamped scroll offset for each fragment, written by ScrollMenuListener, read back by
     * setupHideMenu to restore state, and removed on the fragment's ON_DESTROY.
     */
    val fragmentScrollOffsets = mutableMapOf<Fragment, Int>()

    // Helper function for hide menu effect
    fun positionViews(fragmentView: View, offset: Ref.IntRef, fragmentOffset: Int, items: List<MenuItemOffset>, panel: MainActivity.BottomPanel, withAnimation: Boolean) {
        // center local
        fragmentView.alpha = if (offset.element <= abs(menuOffset)) 0f else 1f
        /**
         * positionViews fades the list out once its offset is no greater than abs(menuOffset),
         * then places the list, each peer container and the panel; with menuOffset 0 and
         * fragmentOffset 120 the list sits at y 120.
         */
        val fragmentViewY = fragmentOffset + menuOffset.toFloat()
        /**
         * Animated moves take 100 ms; the scroll listener uses the immediate branch and
         * ShowMenuCallback the animated one.
         */
        if (withAnimation) fragmentView.animate().y(fragmentViewY).setDuration(100).start()
        else fragmentView.y = fragmentViewY

        // other fragments offsets
        for (item in items) {
            val y = item.offset + menuOffset
            if (withAnimation) item.view.animate().y(y).setDuration(100).start()
            else item.view.y = y
        }
        // main bottom panel
        if (withAnimation) panel.view.animate().y(menuTop).setDuration(100).start()
        else panel.view.y = menuTop
    }
    // Helper func to collect data for hide menu
    // return items info & offset total
    fun collectPeerViews(fragment: Fragment): Pair<ArrayList<MenuItemOffset>, Int> {
        // collectPeerViews starts at the given fragment and walks up its parent chain; each
        // OffsetProvider on the way contributes its MenuItemOffset and adds its view height to the
        // total.
        var parent = fragment
        var fragmentOffset = 0
        val items = arrayListOf<MenuItemOffset>()
        for (i in 1..5) {
            if (parent is OffsetProvider) {
                val obj = parent.getOffset()
                items.add(obj)
                val viewHeight = obj.view.height
                // A provider whose view height is 0 or less, for example before layout, raises an
                // exception instead of adding nothing.
                if (viewHeight > 0) fragmentOffset += viewHeight
                else throw Exception("HideMenu bad height")
            }
            // Example: a non-provider fragment inside a provider of height 120 that has no parent
            // returns one item and 120.
            val _parent = parent.parentFragment
            if (_parent == null) break
            parent = _parent
            // Reaching the fifth fragment while it still has a parent throws, so more than four
            // ancestors are rejected.
            if (i == 5) throw Exception("Many parent fragments in HideMenu")
        }
        return Pair(items, fragmentOffset)
    }

    // One fragment at the time view-model
    class HideMenuViewModel : androidx.lifecycle.u_2<Any>() {
        /**
         * Without an activity the result is always false. With one, it is true when menuOffset is
         * below -44dp or menuTop lies more than the bottom-navigation height below the panel's
         * top. g is called with the source in both cases.
         */
        fun shouldHideMenu(source: String, activity: MainActivity? = null): Boolean {
            var res = false
            if (activity != null) {
                res = menuOffset < Utils.dp(-44)
                val panel = activity.bottomPanel
                val bh = activity.resources.getDimensionPixelSize(R.dimen.bottom_navigation_height)
                res = res || (menuTop > panel.top + bh)
            }
            g(source)
            return res
        }
    }
    /**
     * Single shared instance; observers are registered per fragment, with that fragment as the
     * lifecycle owner.
     */
    val viewModel = HideMenuViewModel()
    /**
     * Runs when viewModel notifies a registered ShowMenuObserver, and brings the menu back.
     */
    private class ShowMenuCallback(
        private val fragmentView: View,
        private val panel: MainActivity.BottomPanel,
        private val toHomeView: View,
        private val offset: Ref.IntRef,
        private val scrollY: Int,
        private val items: List<MenuItemOffset>
    ): Function1<Any?, Unit> {
        override fun invoke(p1: Any?) {
            // Scrolled offset plus the list's base y; for example, an offset of -50 and a scrollY
            // of 120 give 70.
            val virtualOffset = offset.element + scrollY
            val offsetTop = panel.top + panel.height
            // Nothing happens unless that position is below the panel's bottom edge, e.g. 1200 >
            // 1000 + 56. In that case menuTop returns to panel.top, the divider is hidden at the
            // base y, offset becomes scrollY and all views animate into place.
            if (virtualOffset > offsetTop) {
                menuTop = panel.top.toFloat()
                toHomeView.alpha = 0f
                toHomeView.y = scrollY.toFloat()
                offset.element = scrollY
                positionViews(fragmentView, offset, scrollY, items, panel, true)
            }
        }
    }

    // Observer pattern, one menu for app
    val onResumeObserver = object : LifecycleObserver {
        // Calls shouldHideMenu without an activity when the owning fragment pauses; the false
        // result is discarded and only g runs.
        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun onPause () {
            val ignore = viewModel.shouldHideMenu("onPause")
        }
    }

    /**
     * Turns any viewModel change into a ShowMenuCallback call; the changed value itself is
     * ignored.
     */
    private class ShowMenuObserver(private val onPanelListener: Function1<Any?, Unit>): Observer<Any?> {
        override fun onChanged(p1: Any?) = onPanelListener.invoke(null)
    }

    /**
     * Used when the hide-menu preference is on; offsetLimit bounds how far the offset may go
     * negative.
     */
    private class ScrollMenuListener(private val offset: Ref.IntRef,
                                     private val curFragment: Fragment,
                                     private val panel: MainActivity.BottomPanel,
                                     private val offsetTop: Float,
                                     private val offsetLimit: Int,
                                     private val toHomeView: View,
                                     private val scrollY: Int,
                                     private val items: List<MenuItemOffset>
    ): RecyclerView.OnScrollListener() {
        override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
            offset.element = offset.element.minus(dy) // only vertical scrolling is tracked
            rv.let { view ->
                (view.layoutManager as LinearLayoutManager).let { lm ->
                    offset.element = if (lm.findFirstCompletelyVisibleItemPosition() == 0) 0
                    else maxOf(minOf(offset.element, 0), offsetLimit)
                }
            }
            // The offset is now 0 when item 0 is fully visible, and otherwise is clamped to
            // [offsetLimit, 0]. For example, an offset of -10, a dy of 30 and an offsetLimit of
            // -121 give -40.
            fragmentScrollOffsets[curFragment] = offset.element
            // hide menu only for fragments with offset != 0 in recycler
            positionViews(rv, offset, scrollY, items, panel, false)

            // When the menu counts as hidden, the fragment's observers are replaced with a new
            // ShowMenuCallback that holds the current offset.
            if (
                viewModel.shouldHideMenu("scrolledView", curFragment.activity as MainActivity)
            ) {
                curFragment.lifecycle.addObserver(onResumeObserver)
                viewModel.removeObservers(curFragment)
                val onPanelListener = ShowMenuCallback(rv, panel, toHomeView, offset, scrollY, items)
                viewModel.observe(curFragment, ShowMenuObserver(onPanelListener))
            }
        }
    }
    /**
     * Used when the hide-menu flow is off. It only shows or hides the divider, depending on
     * whether the list has scrolled away from its top, and never writes fragmentScrollOffsets.
     */
    private class ScrollToTopListener(private val offset: Ref.IntRef,
                                      private val curFragment: Fragment,
                                      private val isShowMenu: Ref.BooleanRef,
                                      private val toTopView: View
    ): RecyclerView.OnScrollListener() {
        override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
            offset.element = minOf(offset.element - dy, 0) // scrollY == sum dx dy
            rv.let { view ->
                (view.layoutManager as LinearLayoutManager).let { lm ->
                    // all hide menu is unvisible in this flow
                    if (lm.findFirstCompletelyVisibleItemPosition() == 0) {
                        offset.element = 0
                        toTopView.alpha = 0f
                        isShowMenu.element = false
                    } else {
                        // Any negative offset shows the divider. isShowMenu lets the y change and
                        // the log run only when visibility flips, moving the divider to 0 or to
                        // -52dp.
                        val toTopVisible = offset.element < 0
                        toTopView.alpha = if (toTopVisible) 1f else 0f
                        if (isShowMenu.element != toTopVisible) {
                            toTopView.y = if (toTopVisible) 0f else Utils.dp(-52).toFloat()
                            isShowMenu.element = toTopVisible
                            Log.e("hide", "SHOW TOP MENU")
                        }
                    }
                }
            }
        }
    }

    /**
     * The fragment must belong to a MainActivity, or the cast throws; each call adds another
     * divider and scroll listener.
     */
    fun setupHideMenu(view: RecyclerView, withHideMenu: Boolean, curFragment: Fragment, parentLayout: RelativeLayout, swipeRefreshLayout: SwipeRefreshLayout?) {
        // Drop the saved scroll offset once the fragment is destroyed
        if (!fragmentScrollOffsets.containsKey(curFragment)) curFragment.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy () {
                fragmentScrollOffsets.remove(curFragment)
            }
        })

        val panel = (curFragment.activity as MainActivity).bottomPanel
        // fragmentOffset is the summed height of ancestor menus, used as the list's top padding
        // and base y.
        val (items, fragmentOffset) = collectPeerViews(curFragment)

        // Add offsets for refresh and loading indicators
        if (swipeRefreshLayout != null) {
            // Places the refresh spinner 16dp to 56dp below the stacked menus.
            val offsetStart = fragmentOffset + Utils.dp(16)
            val offsetEnd = fragmentOffset + Utils.dp(56)
            swipeRefreshLayout.apply {
                setProgressViewOffset(true, offsetStart, offsetEnd)
            }
        }
        // Top padding reserves room for the menus, and bottom padding for the panel.
        Utils.setPadding(view, top = fragmentOffset, bottom = panel.height)
        val savedOffset = fragmentScrollOffsets[curFragment] ?: 0
        // A negative scrollBy moves toward the start of the list by the menu height.
        view.scrollBy(0, -fragmentOffset)

        // Add bottom divider
        val dividerView = View(parentLayout.context).apply {
            layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dp(1))
            setBackgroundColor(ContextCompat.getColor(parentLayout.context, R.color.dn_divider))
        }
        parentLayout.addView(dividerView)

        // App.instance must be set. The preference defaults to false, so the hide-menu flow runs
        // only when it was saved as true.
        if (withHideMenu && App.instance!!.getSharedPreferences("userData", Context.MODE_PRIVATE).getBoolean("is_hide_menu", false)) {
            // Offset for menu page
            HideMenu.viewModel.shouldHideMenu("setOnScrollHideMenu()")
            // Restores the fragment's last clamped offset, or 0 if none was saved.
            val offset = Ref.IntRef().apply { element = savedOffset }
            // Example: with fragmentOffset 120 and Utils.dp(1) returning 3, the limit is -123, one
            // divider height past the menus.
            val offsetLimit = -fragmentOffset - Utils.dp(1)

            val offsetTop = (panel.top + panel.height).toFloat()
            // Resting position of the panel, later restored by ShowMenuCallback.
            menuTop = panel.top.toFloat()

            dividerView.alpha = 0f
            dividerView.y = fragmentOffset.toFloat()

            curFragment.lifecycle.addObserver(onResumeObserver)
            // Clears earlier observers for this fragment so that only the new ShowMenuCallback
            // reacts to changes.
            HideMenu.viewModel.removeObservers(curFragment)
            val onPanelListener = ShowMenuCallback(view, panel, dividerView, offset, fragmentOffset, items)
            HideMenu.viewModel.observe(curFragment, ShowMenuObserver(onPanelListener))

            view.addOnScrollListener(ScrollMenuListener(offset, curFragment, panel, offsetTop, offsetLimit, dividerView, fragmentOffset, items))
        } else {
            // ScrollToTopMenu
            val offset = Ref.IntRef().apply { element = savedOffset }

            // A saved negative offset means the list was scrolled away, so the divider starts out
            // visible.
            val isShowMenu = Ref.BooleanRef().apply { element = savedOffset < 0 }
            dividerView.alpha = if (isShowMenu.element) 1f else 0f
            dividerView.y = fragmentOffset.toFloat()

            view.addOnScrollListener(ScrollToTopListener(offset, curFragment, isShowMenu, dividerView))

        }
    }

}
