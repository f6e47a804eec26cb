/*
 * Runs the app's main screen: a drawer, a bottom bar with a menu/back icon, a search field and a
 * basket badge, a main fragment container, and frames for card and discounts modals. onCreate
 * binds the views and then either opens the welcome activity or calls authenticate. It also clears
 * cached basket data when the stored version differs, pins the font scale and starts dynamic-link
 * handling. The suspend runStartupFlow wires the bar's controls, installs MainFragment and runs
 * city selection or the location-permission request. navigateTo replaces the main fragment.
 * dispatchTouchEvent drives an edge swipe-to-close that shares touchStart, swipeCloseState and
 * touchEnabled with the modal openers, which reset them.
 */
package com.dormedor.skorolek.controllers

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.NotificationManager
import android.content.Intent
import android.content.res.Resources
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.speech.RecognizerIntent
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.AnticipateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.k_2
import androidx.appcompat.app.m0_2
import androidx.appcompat.widget.b3_2
import androidx.compose.ui.platform.ComposeView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.q0_2
import androidx.fragment.app.u_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewbinding.ViewBindings

import callbacks.ActivityCallback

import clicks.ClickHandler

import com.google.android.gms.common.internal.safeparcel.SafeParcelable
import com.google.android.gms.internal.ads.hu
import com.google.android.gms.internal.ads.kj
import com.google.android.material.navigation.NavigationView
import com.google.firebase.dynamiclinks.internal.DynamicLinkData
import com.google.firebase.iid.FirebaseInstanceId
import com.yandex.metrica.YandexMetrica
import com.dormedor.skorolek.R
import com.dormedor.skorolek.AppHelpers
import com.dormedor.skorolek.BackPressHandler
import com.dormedor.skorolek.CityErrorListener
import com.dormedor.skorolek.CityRequestListener
import com.dormedor.skorolek.EventTracker
import com.dormedor.skorolek.ModalListener

import databinding.MainActivityBinding

import drawer.DrawerController

import geo.LatLon

import gestures.TouchPoint

import handlers.ErrorCallback

import java.lang.ref.WeakReference
import java.security.SecureRandom
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.random.asKotlinRandom

import logging.logEvent
import logging.logMessage

import modals.DiscountsModal

import models.CardData
import models.City
import models.Company
import models.CompanyStore

import org.json.JSONObject

import prefs.Pref
import prefs.ThemeState

import requests.ResponseHandler

import s6.p0_2

import state.AppState

import t7.o_2

import ui.ActivityEndAction
import ui.AuthResponseTask
import ui.BasketFragment
import ui.BasketMode
import ui.CardModalFragment
import ui.CityLoadTask
import ui.CitySelectionTask
import ui.CompanyFragment
import ui.ConfirmationTextTask
import ui.DelayedStartTask
import ui.DialogDismissAction
import ui.DrawerInsetsListener
import ui.DrawerStateListener
import ui.DynamicLinkListener
import ui.DynamicLinkOpener
import ui.ListenerAdapter
import ui.LoadingClickListener
import ui.LoadingTimeoutTask
import ui.LocationCache
import ui.MainBackStackListener
import ui.MainFragment
import ui.MenuIconClickListener
import ui.NavigationClickListener
import ui.NavigationWrapper
import ui.PreloadTask
import ui.SearchFragment
import ui.SearchState
import ui.SizeUpdateListener
import ui.StartupSyncTask
import ui.SwipeCloseState
import ui.SwipeCloseable
import ui.TouchEnableListener

import urls.UrlBuilder

class MainActivity : k_2(), ModalListener, TouchEnableListener {
    /**
     * Process-wide state. pendingUri holds a deep link that must survive the restart started by
     * handleDeepLink; authenticate and runStartupFlow consume it later. locationPermissionAsked is
     * reset to false by onCreate and set to true only on the startup path that handles location
     * permission.
     */
    companion object {
        var pendingUri: Uri? = null
        var locationPermissionAsked: Boolean = false

        /**
         * Needs binding to be assigned, so it can only run after onCreate. It loads the City off
         * the main thread first, because the search button and the confirmation dialog capture it.
         * The activity's UI is then wired in this order: drawer, basket, search, main fragment,
         * then city selection or permissions, then the optional question, the sync task and worker
         * scheduling.
         */
        suspend fun runStartupFlow(
            activity: MainActivity,
            obj: JSONObject,
            id: String) {
            // The result of runOnIo is cast without a check, so a null or non-City result throws
            // here, before any view is wired.
            val city = AppHelpers.runOnIo(CityLoadTask(obj, id, null)) as City
            activity.binding.vDrawerLayout.a(DrawerStateListener(0, activity))
            activity.binding.vNavigationBasketIcon.setOnClickListener(ClickHandler(8, activity))
            // Shows the last saved badge text at once, without animation, so the bar is correct
            // before any basket data arrives.
            activity.updateBasketBadge(Pref.basketBadge.getString(), false)
            activity.binding.vNavigationSearch.setOnClickListener(NavigationClickListener(activity, 20, city))
            // When no speech intent is returned, the speech button is hidden and the absence is
            // reported under a tag built from logTag. Otherwise clicks launch the returned intent
            // through NavigationClickListener with code 21.
            val speechOut = AppHelpers.speechIntent(activity, "Говорите!")
            if (speechOut != null) {
                activity.binding.vNavigationSearchSpeech.setVisibility(View.VISIBLE)
                activity.binding.vNavigationSearchSpeech.setOnClickListener(
                    NavigationClickListener(activity, 21, speechOut))
            } else {
                val tag = activity.logTag + " v_navigation_search_speech not resolved"
                hu.x(tag, " null", ";;-reportYa", tag, null)
                activity.binding.vNavigationSearchSpeech.setVisibility(View.GONE)
            }

            // handleDeepLink dereferences fullScreenFragment with !!, so a basket-import link must
            // not be handled before this assignment. The pendingUri branch below runs after it.
            activity.fullScreenFragment = BasketFragment(BasketMode.FULL_SCREEN_NEW)
            val fragment = MainFragment()
            val args = Bundle()
            // Both section flags are passed explicitly as false rather than left out of the
            // arguments bundle.
            args.putBoolean("ARG_NO_COMPANIES_SECTION", false)
            args.putBoolean("ARG_NO_BASKET_SECTION", false)
            fragment.e0(args)
            val fm: q0_2 = activity.p()
            val backListener = MainBackStackListener(activity, fragment)
            // Creates the manager's list when it is still null, so the add on the next line cannot
            // fail on a first registration.
            if (fm.k == null) {
                fm.k = ArrayList()
            }
            fm.k.add(backListener)
            // Puts MainFragment into the main container. updateMenuIcon(true, null) then shows the
            // menu icon and resets the search bar to the current city's default search.
            val transaction = androidx.fragment.app.a_2(activity.p())
            transaction.f(R.id.v_main_fragment, fragment, null, 1)
            transaction.e(true)
            activity.updateMenuIcon(true, null)

            // A non-null JSON object means the city must be chosen through a network request. null
            // means the city is settled, so pending deep links and location permission are handled
            // instead.
            val citySelection = AppHelpers.runOnIo(CitySelectionTask(obj, null)) as JSONObject?
            if (citySelection != null) {
                // JSONObject.getString throws when cities_api_url is missing, while
                // companies_api_url is read through optString and may be absent.
                val citiesUrl = citySelection.getString("cities_api_url")!!
                val companiesUrl = AppHelpers.optString("companies_api_url", citySelection)
                val host = activity.self
                // location_permission becomes "1" only when both the coarse and the fine check
                // return 0; if either differs, "0" is sent.
                val locationGranted =
                    m1.g_2.a(kj.D(), "android.permission.ACCESS_COARSE_LOCATION") == 0 &&
                        m1.g_2.a(kj.D(), "android.permission.ACCESS_FINE_LOCATION") == 0
                val url = AppHelpers.withCommonParams(
                    citiesUrl + "&location_permission=" + (if (locationGranted) "1" else "0"))
                val onCitySelected = ActivityCallback(companiesUrl, 26, host)
                // The progress dialog is wrapped once in dismissLoading and handed to both the
                // success and the error listener, so whichever fires can close it.
                val loading = AppHelpers.showProgress(host, "Загрузка...")
                val responseHandler = ResponseHandler("Onboarding selectCity", onCitySelected, host, 14)
                val dismissLoading = DialogDismissAction(loading, 4)
                val onResponse = CityRequestListener(dismissLoading, responseHandler, url, host)
                val onError = CityErrorListener(dismissLoading, url, host)
                // The request is built with the URL and both listeners and then enqueued under the
                // tag "Onboarding selectCity" with the value 15000.
                kj.D().a(g4.g_2(0, url, null, onResponse, onError), "Onboarding selectCity", 15000)
            } else {
                // A link saved by handleDeepLink before the restart is replayed now that
                // fullScreenFragment exists. When permissions are already held the same call is
                // made as in onRequestPermissionsResult; otherwise both permissions are requested
                // with locationRequestCode.
                val notNullUri = pendingUri
                if (notNullUri != null) {
                    activity.handleDeepLink(notNullUri)
                }
                locationPermissionAsked = true
                if (m1.g_2.a(kj.D(), "android.permission.ACCESS_COARSE_LOCATION") == 0 &&
                    m1.g_2.a(kj.D(), "android.permission.ACCESS_FINE_LOCATION") == 0
                ) {
                    kj.D().c(false)
                } else {
                    m1.g_2.b(
                        activity,
                        arrayOf(
                            "android.permission.ACCESS_COARSE_LOCATION",
                            "android.permission.ACCESS_FINE_LOCATION"),
                        activity.locationRequestCode)
                }
            }

            // Shown only when the task returns text. Only the "Нет" button gets a callback
            // carrying the city; "Да" passes null.
            val question = AppHelpers.runOnIo(ConfirmationTextTask(obj, null)) as String?
            if (question != null) {
                val dialog = w3.d_2(activity)
                w3.d_2.d(dialog, question)
                w3.d_2.f(dialog, null, "Да", null, 5)
                w3.d_2.e(dialog, "Нет", ActivityCallback(activity, 24, city), 1)
                dialog.show()
            }
            AppHelpers.launchGlobal(StartupSyncTask(activity, obj, null))

            // schedules the periodic fallback worker
            try {
                // Builds the work constraints from an empty trigger set and the given flags, then
                // an hourly builder adjusted with minutes. Any exception is logged and swallowed
                // so startup continues.
                val triggers = LinkedHashSet<Any?>().toSet()
                val constraints = c3.d_2(2, false, false, false, false, -1L, -1L, triggers)
                val builder: c3.a0_2 = c3.x_2(TimeUnit.HOURS)
                builder.b.j = constraints
                val request = (builder.d(TimeUnit.MINUTES) as c3.x_2).a() as c3.y_2
                d3.a0_2.o0(activity).n0(request)
            } catch (e: Exception) {
                AppHelpers.logError("ArkhamFallbackWorker.restartSafe()\n" + e)
            }
        }
    }

    /**
     * Created lazily by requireDrawerController. onBackPressed tolerates null and then skips the
     * drawer check.
     */
    var drawerController: DrawerController? = null

    /**
     * Set by every updateMenuIcon call. onActivityResult reads it with !!, so a speech result that
     * arrives before the first updateMenuIcon would throw.
     */
    var currentSearchState: SearchState? = null

    /**
     * Assigned in runStartupFlow and reused by the first deep-link host branch of handleDeepLink.
     */
    var fullScreenFragment: BasketFragment? = null

    /**
     * Stays 0 when the system dimension is not found or when onCreate takes the welcome path.
     */
    var statusBarHeight: Int = 0

    var reservedIndex: Int = 0

    /**
     * Where the current gesture began. It is cleared when the finger drifts too far vertically,
     * when a rightward move does not start a swipe, on any non-move action, and when a modal
     * opens.
     */
    var touchStart: TouchPoint? = null

    /**
     * Non-null only while a swipe-to-close drag is in progress. While it is set,
     * dispatchTouchEvent consumes every move without passing it on.
     */
    var swipeCloseState: SwipeCloseState? = null

    /**
     * Guards setContentView so it runs once per creation. authenticate may already have set the
     * content through toggleLoadingView before onCreate reaches its own call.
     */
    var contentViewSet: Boolean = false

    /**
     * onActivityResult treats a result as speech input only when it carries this code.
     */
    val speechRequestCode: Int = 304

    /**
     * Passed with the permission request in runStartupFlow. onRequestPermissionsResult does not
     * check it.
     */
    val locationRequestCode: Int = 1

    lateinit var binding: MainActivityBinding

    lateinit var navigationWrapper: NavigationWrapper

    val logTag: String = "MainActivity"

    val self: MainActivity = this

    /**
     * navigateTo sets it to false whenever it clears the stack; nothing in this class sets it back
     * to true.
     */
    var allowsTransitions: Boolean = true

    /**
     * Full display width in pixels from system resources. Every swipe threshold is a fraction of
     * it: at 1080 px a swipe starts after 108 px to the right, aborts after 72 px vertical drift,
     * and closes after 270 px.
     */
    val screenWidth = Resources.getSystem().displayMetrics.widthPixels.toFloat()

    /**
     * False while a card or discounts modal is open, so swipe tracking is skipped. It is restored
     * by the card modal's destroy observer or by enableTouch.
     */
    var touchEnabled = true

    /**
     * Only intents with a data URI are reported. The event name carries the host, and the path and
     * query go as properties both to the local log and to YandexMetrica.
     */
    fun trackIntent(intent: Intent) {
        val dataUri = intent.data
        if (dataUri != null) {
            val event = "${logTag} intent ${dataUri.host}"
            val eventProps = mapOf(
                "path" to dataUri.path,
                "query" to dataUri.query
            )
            logEvent("$event $eventProps", ";;-reportYa")
            YandexMetrica.reportEvent(event, eventProps)
        }
    }

    /**
     * The scroll flag is passed to navigateTo as clearStack, so true resets the back stack before
     * the company screen is shown.
     */
    fun openCompany(companyDetails: Company, scroll: Boolean) {
        navigateTo(CompanyFragment(this, companyDetails), scroll)
    }

    /**
     * An already visible SearchFragment is reused instead of being stacked again. A null query
     * clears its text; a real query replaces the text and refreshes with all three flags true.
     */
    fun performSearch(searchState: SearchState, query: String?) {
        val currentFragment = getCurrentFragment()
        if (currentFragment is SearchFragment) {
            if (query == null) {
                currentFragment.clearQuery()
            } else {
                currentFragment.setQuery(query)
                currentFragment.refresh(true, true, true)
            }
        } else {
            // Requires AppState.currentCity; !! throws if no city is set yet.
            val fragment = SearchFragment(searchState, query)
            val fragmentKey = fragment.searchState.key
            val city = AppState.currentCity!!
            // Only the city's default search with no query clears the stack. For example, tapping
            // the bar's search on a fresh city resets navigation, while a spoken query or another
            // search key is pushed on top.
            val navigateShallow = fragmentKey == city.searchKey && query == null
            navigateTo(fragment, navigateShallow)
        }
    }

    /**
     * Links to other hosts are ignored and leave pendingUri untouched.
     */
    fun handleDeepLink(uri: Uri) {
        // Basket import: the path without its leading slash is saved as the import hash, and the
        // full-screen basket opens with the stack cleared. pendingUri is cleared so the link is
        // not replayed.
        if (uri.host == "a.shop.example") {
            Pref.basketImportHash.setString(uri.path!!.removePrefix("/"))
            navigateTo(fullScreenFragment!!, true)
            pendingUri = null
        } else if (uri.host == "p.shop.example") {
            pendingUri = uri
            val restartIntent = Intent(self, MainActivity::class.java)
            restartIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(restartIntent)
        }
    }

    /**
     * Drops any gesture in progress and turns touch tracking off, so no swipe-to-close can start
     * under the modal. The lifecycle observer turns tracking back on and runs the caller's
     * callback when the modal fragment is destroyed.
     */
    fun showCardModal(cardData: CardData, onDestroyCallback: (() -> Unit)?) {
        touchStart = null
        swipeCloseState = null
        touchEnabled = false

        val fragment: u_2 = CardModalFragment(cardData, binding.vCardModalFrame)
        // The observer is registered before the transaction, so the destroy event is caught even
        // if the fragment is torn down quickly.
        fragment.P.a(object : LifecycleObserver {

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                touchEnabled = true
                onDestroyCallback?.invoke()
            }
        })
        val transaction = androidx.fragment.app.a_2(p())
        // onBackPressed looks this tag up to let the system handle back while the modal is shown.
        transaction.f(R.id.v_card_modal_frame, fragment, "CardModalFragment tag", 1)
        transaction.c()
        transaction.e(true)
    }

    /**
     * Sets the content view if that has not happened yet, because authenticate can call this
     * before onCreate does. false hides the overlay and returns early, without touching the
     * listeners.
     */
    fun toggleLoadingView(onToggle: Boolean, noConnection: Boolean) {
        if (!contentViewSet) {
            contentViewSet = true
            setContentView(binding.root)
        }
        if (!onToggle) {
            binding.vLoading.setVisibility(View.GONE)
            return
        }
        val reloadTag = "${logTag} toggleLoadingView"
        // The three buttons share one tag and are told apart by index 0, 1 and 2 in
        // LoadingClickListener.
        binding.vLoadingReload.setOnClickListener(LoadingClickListener(reloadTag, this, 0))
        binding.vLoadingBasket.setOnClickListener(LoadingClickListener(reloadTag, this, 1))
        binding.vLoadingCards.setOnClickListener(LoadingClickListener(reloadTag, this, 2))

        // Exactly one of the no-connection panel and the progress bar is visible while the overlay
        // is up.
        if (noConnection) {
            binding.vLoadingNoConnection.setVisibility(View.VISIBLE)
            binding.vLoadingProgress.setVisibility(View.GONE)
        } else {
            binding.vLoadingNoConnection.setVisibility(View.GONE)
            binding.vLoadingProgress.setVisibility(View.VISIBLE)
        }
        binding.vLoading.setVisibility(View.VISIBLE)
    }

    /**
     * Resolves a pending dynamic link from the activity's current intent. A task is first built
     * from the intent's data string. If the intent carries serialized link data, that data
     * replaces the task. Two listeners, DynamicLinkOpener and DynamicLinkListener, are attached to
     * the task. Each is also stored weakly on a per-activity lifecycle fragment found or created
     * under the "SupportLifecycleFragmentImpl" tag. onNewIntent calls this again after setIntent,
     * so a newly delivered link is handled too.
     */
    fun handleDynamicLink() {
        val linksClass = a9.a_2::class.java
        val dynamicLinks = synchronized(linksClass) {
            val firebaseApp = u8.g_2.c()
            synchronized(linksClass) {
                firebaseApp.b(linksClass) as a9.a_2
            }
        }
        val launchIntent: Intent? = intent
        val linksImpl = dynamicLinks as b9.g_2
        var pendingLink: a9.b_2? = null
        val dataString: String? = if (launchIntent != null) launchIntent.dataString else null
        // Default task, built from the intent's data string; that string is null when there is no
        // intent.
        var task: t7.p_2 = linksImpl.a.c(1, b9.f_2(linksImpl.b, dataString))
        if (launchIntent != null) {
            val creator = DynamicLinkData.CREATOR
            // The extra holds a marshalled Parcel. The data position must be reset to 0 after
            // unmarshall, or createFromParcel would read from the end. The parcel is recycled once
            // the object is built.
            val linkBytes = launchIntent.getByteArrayExtra("com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA")
            val parcelable: SafeParcelable?
            if (linkBytes == null) {
                parcelable = null
            } else {
                val parcel = Parcel.obtain()
                parcel.unmarshall(linkBytes, 0, linkBytes.size)
                parcel.setDataPosition(0)
                parcelable = creator.createFromParcel(parcel)
                parcel.recycle()
            }
            val linkData = parcelable as DynamicLinkData?
            if (linkData != null) {
                pendingLink = a9.b_2(linkData)
            }
            // When a link was carried in the extra, the task built from it replaces the
            // data-string task, so both listeners observe the embedded link.
            if (pendingLink != null) {
                task = hb.a_2.x0(pendingLink)
            }
        }

        val openerActivity: androidx.fragment.app.y_2? = self
        val executor = t7.i_2.a
        val openerListener = t7.l_2(executor, ListenerAdapter(1, DynamicLinkOpener(this, 1)))
        task.b.b(openerListener)
        if (openerActivity == null) {
            throw NullPointerException("Activity must not be null")
        }
        // A static map keyed by activity, holding weak references. If the cached fragment was
        // collected, the fragment manager is searched by tag, and a wrong type there turns into
        // IllegalStateException.
        val lifecycleFragments = p0_2.a0
        val openerReference = lifecycleFragments[openerActivity] as WeakReference<*>?
        var openerFragment = openerReference?.get() as p0_2?
        if (openerFragment == null) {
            try {
                openerFragment = openerActivity.p().C("SupportLifecycleFragmentImpl") as p0_2?
            } catch (e: ClassCastException) {
                throw IllegalStateException(
                    "Fragment with tag SupportLifecycleFragmentImpl is not a SupportLifecycleFragmentImpl", e)
            }
            // A new lifecycle fragment is committed when none exists or the existing one has n
            // set. The result is cached in the map either way.
            if (openerFragment == null || openerFragment.n) {
                openerFragment = p0_2()
                val transaction = androidx.fragment.app.a_2(openerActivity.p())
                transaction.f(0, openerFragment, "SupportLifecycleFragmentImpl", 1)
                transaction.e(true)
            }
            lifecycleFragments.put(openerActivity, WeakReference(openerFragment))
        }
        // The listener is added weakly to the callback object's list under its lock; that object
        // is created for the fragment when none is registered yet.
        var openerStopCallback = openerFragment.h0(o_2::class.java, "TaskOnStopCallback") as o_2?
        if (openerStopCallback == null) {
            openerStopCallback = o_2(openerFragment)
        }
        synchronized(openerStopCallback.c) {
            openerStopCallback.c.add(WeakReference(openerListener))
        }
        task.p()

        // Repeats the same registration for the second listener. The first block has already
        // cached the fragment, so this lookup normally finds it in the map.
        val linkActivity: androidx.fragment.app.y_2? = self
        val linkListener = t7.l_2(executor, DynamicLinkListener(this, 0))
        task.b.b(linkListener)
        if (linkActivity == null) {
            throw NullPointerException("Activity must not be null")
        }
        val linkReference = lifecycleFragments[linkActivity] as WeakReference<*>?
        var linkFragment = linkReference?.get() as p0_2?
        if (linkFragment == null) {
            try {
                linkFragment = linkActivity.p().C("SupportLifecycleFragmentImpl") as p0_2?
            } catch (e: ClassCastException) {
                throw IllegalStateException(
                    "Fragment with tag SupportLifecycleFragmentImpl is not a SupportLifecycleFragmentImpl", e)
            }
            if (linkFragment == null || linkFragment.n) {
                linkFragment = p0_2()
                val transaction = androidx.fragment.app.a_2(linkActivity.p())
                transaction.f(0, linkFragment, "SupportLifecycleFragmentImpl", 1)
                transaction.e(true)
            }
            lifecycleFragments.put(linkActivity, WeakReference(linkFragment))
        }
        var linkStopCallback = linkFragment.h0(o_2::class.java, "TaskOnStopCallback") as o_2?
        if (linkStopCallback == null) {
            linkStopCallback = o_2(linkFragment)
        }
        synchronized(linkStopCallback.c) {
            linkStopCallback.c.add(WeakReference(linkListener))
        }
        task.p()
    }

    /**
     * The icon's content description doubles as its state. The icon animates only when that state
     * flips, and the search bar is always rebuilt from searchInfo or the city's default.
     */
    fun updateMenuIcon(iconIsMenu: Boolean, searchInfo: SearchState?) {
        val oldIconName =
            binding.vNavigationMenuIcon.contentDescription

        val menuName = "Открыть меню"
        // Anything other than exactly "Назад" counts as the menu state, including a null
        // description. So the first call with iconIsMenu true does not animate, and switching to
        // back does.
        val wasMenu = oldIconName == "Открыть меню" || oldIconName != "Назад"
        val iconName = if (!iconIsMenu) "Назад" else menuName
        binding.vNavigationMenuIcon.setContentDescription(iconName)
        binding.vNavigationMenuIcon.setOnClickListener(MenuIconClickListener(this, iconIsMenu))

        // The animated drawable is chosen by the target state and started right away, morphing
        // from the old icon to the new one.
        if (iconIsMenu != wasMenu) {
            val resId = if (iconIsMenu) R.drawable.bottom_navigation_animation_menu
                else R.drawable.bottom_navigation_animation_back
            val avd = y2.c_2(this)
            avd.b = o1.h_2.a(resources, resId, theme)
            avd.b.setCallback(avd.e)
            y2.b_2(avd.b.constantState)
            binding.vNavigationMenuIcon.setImageDrawable(avd)
            avd.start()
        }

        // A null searchInfo falls back to the current city's key, type and title with no logo;
        // this needs AppState.currentCity to be set.
        var searchInfoNonNull = searchInfo
        if (searchInfoNonNull == null) {
            val city = AppState.currentCity!!
            searchInfoNonNull = SearchState(city.searchKey, city.searchType, city.searchTitle, null, null)
        }
        currentSearchState = searchInfoNonNull
        binding.vNavigationSearchTitle.setText(searchInfoNonNull.title)

        // Without a logo URL the generic search icon is shown. With one, the logo view first gets
        // a background drawable and then the remote image is loaded into it.
        val imageUrl = searchInfoNonNull.logoUrl
        if (imageUrl == null) {
            binding.vNavigationSearchIcon.setVisibility(View.VISIBLE)
            binding.vNavigationSearchLogo.setVisibility(View.GONE)
        } else {
            binding.vNavigationSearchIcon.setVisibility(View.GONE)
            binding.vNavigationSearchLogo.setVisibility(View.VISIBLE)
            binding.vNavigationSearchLogo.setImageDrawable(
                n1.b_2.b(this, R.drawable.bottom_navigation_search_bg))
            h4.b_2.c(this).c(this).g(imageUrl).s(b5.e_2.s()).u(
                binding.vNavigationSearchLogo)
        }
    }

    /**
     * null hides the badge. The text is rewritten, and optionally animated, only when it differs
     * from what is shown, so repeated calls from onResume with the same text cause no animation.
     */
    fun updateBasketBadge(basketSummaryText: String?, animate: Boolean) {
        if (basketSummaryText == null)
            binding.vNavigationBasketBadge.setVisibility(View.GONE)
        else {
            binding.vNavigationBasketBadge.setVisibility(View.VISIBLE)
            if (binding.vNavigationBasketBadge.getText() != basketSummaryText) {
                binding.vNavigationBasketBadge.setText(basketSummaryText)
                // Grows the badge to 1.45x over 250 ms and hands the end to ActivityEndAction with
                // index 0.
                if (animate) {
                    val scale = 1.45f
                    binding.vNavigationBasketBadge.animate().scaleX(scale).scaleY(scale)
                        .setDuration(250L).withEndAction(ActivityEndAction(this, 0))
                }
            }
        }
    }

    /**
     * Draws a copy of the add button at its window position and flies it into the basket icon. It
     * shrinks to 16 dp over 500 ms while moving. It needs navigationWrapper to be assigned, since
     * the lateinit property throws otherwise.
     */
    fun basketAddAnimation(curBtnAdd: View) {
        val curBtnPos = IntArray(2)
        curBtnAdd.getLocationInWindow(curBtnPos)
        val iconFly = View(this)
        val flyingLayoutParams = RelativeLayout.LayoutParams(
            curBtnAdd.width, curBtnAdd.height)
        iconFly.setLayoutParams(flyingLayoutParams)
        iconFly.setX(curBtnPos[0].toFloat())
        iconFly.setY(curBtnPos[1].toFloat())
        iconFly.setBackgroundResource(R.drawable.discounts_list__add_to_basket_bg__filled)
        binding.vWrapper.addView(iconFly)

        // Height and width shrink in separate sets, accelerating and decelerating respectively, so
        // the shape morphs unevenly on the way.
        val heightAnimator = ValueAnimator.ofInt(curBtnAdd.height, AppHelpers.dp(16)).setDuration(500L)
        heightAnimator.addUpdateListener(SizeUpdateListener(iconFly, 0))
        val heightSet = AnimatorSet()
        heightSet.interpolator = AccelerateInterpolator()
        heightSet.play(heightAnimator)
        heightSet.start()

        val widthAnimator = ValueAnimator.ofInt(curBtnAdd.width, AppHelpers.dp(16)).setDuration(500L)
        widthAnimator.addUpdateListener(SizeUpdateListener(iconFly, 1))
        val widthSet = AnimatorSet()
        widthSet.interpolator = DecelerateInterpolator(1.4f)
        widthSet.play(widthAnimator)
        widthSet.start()

        // The target is the basket icon's stored window position plus half the icon's size, which
        // is its centre.
        val basketIconXY = navigationWrapper.basketIconXY
        iconFly.animate()
            .x(basketIconXY[0].toFloat() + binding.vNavigationBasketIcon.width / 2)
            .setInterpolator(AnticipateInterpolator(2.0f)).setDuration(500L)
            .start()
        // The y animation ends at the same time as x. Its end action receives iconFly, and nothing
        // else in this method removes the view.
        iconFly.animate()
            .y(basketIconXY[1].toFloat() + binding.vNavigationBasketIcon.height / 2)
            .setInterpolator(AccelerateInterpolator()).setDuration(500L)
            .withEndAction(m0_2(this, 21, iconFly))
    }

    /**
     * Called back through TouchEnableListener, for instance after the discounts modal, which does
     * not re-enable touch itself.
     */
    override fun enableTouch() {
        touchEnabled = true
    }

    /**
     * Implements the edge swipe-to-close. A move more than width/10 to the right of the down
     * point, with less than width/15 vertical drift, asks the current SwipeCloseable fragment for
     * a swipe state. While that state exists, moves slide the content and fade the overlay. On
     * release the fragment either closes or snaps back.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // With tracking disabled, events pass through untouched and no gesture state is recorded.
        if (!touchEnabled) return super.dispatchTouchEvent(event)
        val action = event.action
        if (action == MotionEvent.ACTION_DOWN) {
            touchStart = TouchPoint(event.x, event.y)
        } else if (action == MotionEvent.ACTION_MOVE) {
            val ts = touchStart
            val sc = swipeCloseState
            if (sc != null) {
                // Clamped at 0 so the content cannot be dragged left of its start. Overlay alpha
                // falls linearly from 0.6 to 0: at 1080 px wide, a 540 px drag gives 0.3.
                val newX = maxOf(event.x - sc.startX, 0f)
                sc.contentView.animate().x(newX).setDuration(0L).start()
                sc.overlayView.animate().alpha(0.6f - newX / screenWidth * 0.6f)
                    .setDuration(0L).start()
                return true
            }
            if (ts != null) {
                // For example, at 1080 px wide a drift over 72 px vertically abandons the gesture,
                // while 108 px to the right with little drift tries to start the swipe.
                if (abs(ts.y - event.y) > screenWidth / 15) {
                    touchStart = null
                } else if (screenWidth / 10 + ts.x < event.x) {
                    val currentFragment = getCurrentFragment()
                    val swipeable = if (currentFragment is SwipeCloseable) currentFragment else null
                    val newSwipeCloseState = swipeable?.startSwipeClose(event.x)
                    if (newSwipeCloseState != null) {
                        this.swipeCloseState = newSwipeCloseState
                        EventTracker.instance.handle("MainActivity swipeCloseFragmentState", null)
                        // A copy of the event marked ACTION_CANCEL is dispatched so child views
                        // drop the gesture they were tracking. The copy is recycled, and the real
                        // move is consumed.
                        val cancelEvent = MotionEvent.obtain(event)
                        cancelEvent.setAction(MotionEvent.ACTION_CANCEL)
                        super.dispatchTouchEvent(cancelEvent)
                        cancelEvent.recycle()
                        return true
                    }
                    touchStart = null
                }
            }
        } else {
            // Up, cancel and any other non-move action end the gesture.
            touchStart = null
            val sc = swipeCloseState
            if (sc != null) {
                swipeCloseState = null
                // Timing starts from the state's startTime, not from the down event.
                val timeDiff = System.currentTimeMillis() - sc.startTime
                val xDiff = event.x - sc.startX
                val xDiffReq = screenWidth / 4
                // It snaps back only when the drag is short and slow. At 1080 px, 200 px over 300
                // ms snaps back in 100 ms, while 200 px in 40 ms, or any drag over 270 px, closes
                // with a 220 ms slide and fade.
                if (!(xDiff > xDiffReq) && timeDiff >= 60L) {
                    logEvent("swipe close fragment cancel null", ";;-reportYa")
                    YandexMetrica.reportEvent("swipe close fragment cancel", null as Map<String, Any>?)
                    sc.contentView.animate().x(0f).setDuration(100L).start()
                } else {
                    logEvent("swipe close fragment start null", ";;-reportYa")
                    YandexMetrica.reportEvent("swipe close fragment start", null as Map<String, Any>?)
                    sc.overlayView.animate().alpha(0f).setDuration(220L).start()
                    sc.contentView.animate().x(screenWidth)
                        .setDuration(220L)
                        .setInterpolator(DecelerateInterpolator())
                        .withEndAction(ActivityEndAction(this, 1))
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * Like showCardModal it drops gesture state and disables tracking, but it registers no
     * observer, so touch returns only through enableTouch.
     */
    override fun showDiscountsModal(
        discountCategoryName: String?,
        discounts: List<*>
    ) {
        touchStart = null
        swipeCloseState = null
        touchEnabled = false
        DiscountsModal.show(this, discounts, discountCategoryName, binding.vDiscountsModalFrame)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int,
                                  resultCode: Int,
                                  data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful speech results that carry data are used, and only the first recognized
        // phrase is searched. A missing results list throws through !!.
        if (requestCode == speechRequestCode && resultCode == RESULT_OK && data != null) {
            val results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)!!
            val result = results[0]
            val speechSearchTag = "${logTag} speech search"
            val speechSearchEv = mapOf("text" to result)
            logEvent("$speechSearchTag $speechSearchEv", ";;-reportYa")
            YandexMetrica.reportEvent(speechSearchTag, speechSearchEv)
            performSearch(currentSearchState!!, result)
        }
    }

    /**
     * Back is resolved in order. An open drawer is closed. An open card or discounts modal is left
     * to the default handling. EventTracker may consume the press, then the current fragment may.
     * Otherwise the default behaviour runs.
     */
    override fun onBackPressed() {
        val controller = drawerController
        var drawerOpen = false
        if (controller != null) {
            val drawerView = controller.drawerLayout.e(Gravity.START)
            if (drawerView != null && DrawerLayout.k(drawerView)) {
                drawerOpen = true
            }
        }
        if (drawerOpen) {
            drawerController?.close()
            return
        }
        // Found by the tags used when the modals are added, so the default handling can act on
        // them before any fragment-level back handling.
        if (p().C("CardModalFragment tag") != null) {
            super.onBackPressed()
            return
        }
        if (p().C("DiscountsModalFragment tag") != null) {
            super.onBackPressed()
            return
        }
        // A true result from the tracker consumes the press before the fragment is consulted.
        if (EventTracker.instance.handle("main activity", this)) return
        val fragment = getCurrentFragment()
        if (fragment is BackPressHandler && fragment.handleBackPress()) {
            return
        }
        super.onBackPressed()
    }

    /**
     * Replaces the fragment in the main container and commits. With clearStack false the call does
     * nothing when the fragment is already current. With clearStack true it always proceeds,
     * turning allowsTransitions off and running the manager call built with -1 first.
     */
    fun navigateTo(
        fragment: u_2,
        clearStack: Boolean
    ) {
        if (clearStack) {
            allowsTransitions = false
            val fm: q0_2 = p()
            fm.u(androidx.fragment.app.p0_2(fm, -1), false)
        } else if (fragment == getCurrentFragment()) {
            return
        }

        val transaction = androidx.fragment.app.a_2(p())
        // For a fragment the manager already holds, j is called on the transaction before the
        // replace, and with clearStack Q(1) is called as well.
        if (p().c.f().contains(fragment)) {
            if (clearStack) {
                p().Q(1)
            }
            transaction.j(fragment)
        }
        transaction.f(R.id.v_main_fragment, fragment, null, 1)
        transaction.c()
        transaction.e(false)
    }

    /**
     * When kj.E() is false it shows the no-connection overlay and stops. Otherwise it builds the
     * auth URL from the saved location, device data, an optional company pin, a flag list, the
     * stored token, a generated password, the city id and two push/purchase tokens. It then sends
     * the request together with a loading-timeout task.
     */
    fun authenticate() {
        if (!kj.E()) {
            toggleLoadingView(true, true)
            return
        }
        val savedLocation = Pref.lastLocation.getString()
        val lastLocationObj = if (savedLocation == null) null else {
            // The preference is stored as "lat|lon". A missing separator or a non-numeric part
            // throws here.
            val parts = savedLocation.split("|")
            LatLon(parts[0].toDouble(), parts[1].toDouble())
        }
        val mostAccuratePoint: Location? =
            if (lastLocationObj != null) AppHelpers.toLocation(lastLocationObj)
            else null
        kj.I(
            if (mostAccuratePoint != null) "$logTag last location exists"
            else "$logTag last location not exists",
            null)

        val fcmToken = FirebaseInstanceId.getInstance(u8.g_2.c()).f()
        val launchIntent: Intent? = intent
        val launchExtras = launchIntent?.extras
        // Bundle.getInt returns 0 for a missing key. So an intent with any extras but no
        // new_city_id sends city_id=0, while an intent without extras sends an empty city_id.
        val newCityId: Int? = if (launchExtras != null) launchExtras.getInt("new_city_id") else null
        val location =
            if (mostAccuratePoint != null) "&lat=${mostAccuratePoint.latitude}&lon=${
                mostAccuratePoint.longitude}"
            else ""
        // The manufacturer is prefixed unless the model already starts with it, compared
        // case-sensitively. For example "Pixel 7" becomes "Google Pixel 7", while "Google Pixel"
        // stays as is.
        val manufacturer = Build.MANUFACTURER
        var model = Build.MODEL
        if (!model.startsWith(manufacturer, false)) {
            model = "$manufacturer $model"
        }
        val deviceName = "&device=" + kj.y(model)
        val buildInfo = "&os=android-" + kj.y(Build.VERSION.RELEASE)
        // A parked company link is used once: its path without the leading slash becomes
        // company_pin, and pendingUri is cleared.
        val notNullUri = pendingUri
        val companyPin = if (notNullUri != null && notNullUri.host == "p.shop.example") {
            val path = pendingUri?.path
            val pin = if (path != null) path.removePrefix("/") else ""
            val pinParam = "&company_pin=" + kj.y(pin)
            pendingUri = null
            pinParam
        } else ""
        // Joined with commas, for example "dm,notifications_disabled" for a dark-theme user with
        // notifications off.
        val flags = ArrayList<String>()
        // The dark-mode preference is read once and cached in ThemeState, so later calls reuse the
        // cached value.
        val cachedDarkMode = ThemeState.darkMode
        val isDarkTheme: Boolean
        if (cachedDarkMode != null) {
            isDarkTheme = cachedDarkMode
        } else {
            isDarkTheme = Pref.isDarkModeEnabled.getBoolean()
            ThemeState.darkMode = isDarkTheme
        }
        if (isDarkTheme) flags.add("dm")
        if (Pref.isHideMenu.getBoolean()) flags.add("hm")
        val notificationManager = kj.D().getSystemService("notification") as NotificationManager
        if (!notificationManager.areNotificationsEnabled()) flags.add("notifications_disabled")

        // lat/lon, device, os and company_pin are appended raw. The remaining parameters are set
        // through setQueryParam.
        val rawText = "https://api.shop.example/profile/auth?$location$deviceName$buildInfo$companyPin"
        val token = Pref.token.getString()
        val withToken = AppHelpers.setQueryParam(rawText, "token", token ?: "")
        val pswd = Pref.pswd
        var password = pswd.getString()
        // Generated only when none is stored: 32 characters drawn with SecureRandom from the
        // 62-character pool of digits and letters. It is persisted so later launches send the same
        // value.
        if (password == null) {
            val charPool = ('0'..'9') + ('a'..'z') + ('A'..'Z')
            val random = SecureRandom().asKotlinRandom()
            password = (1..32).map { charPool.random(random) }.joinToString("")
            pswd.setString(password)
        }
        val withCity = AppHelpers.setQueryParam(
            AppHelpers.setQueryParam(withToken, "pswd", password),
            "city_id", newCityId?.toString() ?: "")
        val iabToken = Pref.iabPurchaseToken.getString()
        // Missing tokens are sent as empty strings rather than left out; the app parameter is
        // fixed.
        val result = UrlBuilder.build(
            AppHelpers.setQueryParam(
                AppHelpers.setQueryParam(
                    AppHelpers.setQueryParam(
                        AppHelpers.setQueryParam(withCity, "gp_iab_token", iabToken ?: ""),
                        "fcm_token", fcmToken ?: ""),
                    "flags", flags.joinToString(",")),
                "app", "132"))

        // Published before the request goes out, and may be null when no location was saved.
        LocationCache.location = mostAccuratePoint

        // shared between the loading timeout and the auth response handler
        val waitingForResponse = Ref.BooleanRef()
        waitingForResponse.element = true
        // The timeout is scheduled 1500 ms ahead and the request is sent right after. Both receive
        // the same flag object, so a change made by one is seen by the other.
        AppHelpers.launchDelayed(v6.a_2.x(this), 1500L, LoadingTimeoutTask(waitingForResponse, this, null))
        AppHelpers.request(
            v6.a_2.x(this), result, AuthResponseTask(waitingForResponse, this, fcmToken, null),
            self, null, 10, ErrorCallback(28, this), null, 72)
    }

    /**
     * Returns the fragment the manager reports for the main container, or null when the container
     * is empty.
     */
    fun getCurrentFragment(): u_2? =
        p().B(R.id.v_main_fragment)

    /**
     * Created on first use and then cached. Creation needs AppState.currentCity, and !! throws
     * otherwise.
     */
    fun requireDrawerController(): DrawerController {
        val controller = drawerController
        if (controller != null) {
            return controller
        }
        val created = DrawerController(
            binding.vDrawerLayout, binding.vDrawerNavigation, this, AppState.currentCity!!)
        drawerController = created
        return created
    }

    /**
     * Decides between the welcome screen and authentication, then prepares the UI. Order matters
     * here: authenticate may already set the content view, the dynamic link is handled before the
     * content is shown, and the navigation measurements need the content view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Passing null means the framework gets no saved state, so fragments are not restored and
        // every creation starts with an empty fragment manager.
        super.onCreate(null)
        // The binding is assembled by hand. Each required child is looked up, and a missing one
        // throws NullPointerException naming its resource id.
        val view = layoutInflater.inflate(R.layout.main_activity, null, false)

        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val vCardModalFrame = ViewBindings.findChildViewById<FrameLayout>(view, R.id.v_card_modal_frame)
            ?: throw missingView(R.id.v_card_modal_frame)
        val vDiscountsModalFrame = ViewBindings.findChildViewById<FrameLayout>(view, R.id.v_discounts_modal_frame)
            ?: throw missingView(R.id.v_discounts_modal_frame)
        // The root itself is the drawer layout and is handed to the binding both as root and as
        // vDrawerLayout.
        val vDrawerLayout = view as DrawerLayout
        val vDrawerNavigation = ViewBindings.findChildViewById<NavigationView>(view, R.id.v_drawer_navigation)
            ?: throw missingView(R.id.v_drawer_navigation)
        val vLoading = ViewBindings.findChildViewById<LinearLayout>(view, R.id.v_loading)
            ?: throw missingView(R.id.v_loading)
        val vLoadingBasket = ViewBindings.findChildViewById<TextView>(view, R.id.v_loading_basket)
            ?: throw missingView(R.id.v_loading_basket)
        val vLoadingCards = ViewBindings.findChildViewById<TextView>(view, R.id.v_loading_cards)
            ?: throw missingView(R.id.v_loading_cards)
        val vLoadingNoConnection = ViewBindings.findChildViewById<LinearLayout>(view, R.id.v_loading_no_connection)
            ?: throw missingView(R.id.v_loading_no_connection)
        val vLoadingProgress = ViewBindings.findChildViewById<ProgressBar>(view, R.id.v_loading_progress)
            ?: throw missingView(R.id.v_loading_progress)
        val vLoadingReload = ViewBindings.findChildViewById<TextView>(view, R.id.v_loading_reload)
            ?: throw missingView(R.id.v_loading_reload)
        val vMainFragment = ViewBindings.findChildViewById<FrameLayout>(view, R.id.v_main_fragment)
            ?: throw missingView(R.id.v_main_fragment)
        // Checked only for presence; this view is not kept in the binding, and neither is the
        // v_scans view below.
        ViewBindings.findChildViewById<RelativeLayout>(view, R.id.v_navigation)
            ?: throw missingView(R.id.v_navigation)
        val vNavigationBasketBadge = ViewBindings.findChildViewById<TextView>(view, R.id.v_navigation_basket_badge)
            ?: throw missingView(R.id.v_navigation_basket_badge)
        val vNavigationBasketIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.v_navigation_basket_icon)
            ?: throw missingView(R.id.v_navigation_basket_icon)
        val vNavigationMenuIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.v_navigation_menu_icon)
            ?: throw missingView(R.id.v_navigation_menu_icon)
        val vNavigationPadding = ViewBindings.findChildViewById<View>(view, R.id.v_navigation_padding)
            ?: throw missingView(R.id.v_navigation_padding)
        val vNavigationSearch = ViewBindings.findChildViewById<LinearLayout>(view, R.id.v_navigation_search)
            ?: throw missingView(R.id.v_navigation_search)
        val vNavigationSearchIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.v_navigation_search_icon)
            ?: throw missingView(R.id.v_navigation_search_icon)
        val vNavigationSearchLogo = ViewBindings.findChildViewById<ImageView>(view, R.id.v_navigation_search_logo)
            ?: throw missingView(R.id.v_navigation_search_logo)
        val vNavigationSearchSpeech = ViewBindings.findChildViewById<ImageView>(view, R.id.v_navigation_search_speech)
            ?: throw missingView(R.id.v_navigation_search_speech)
        val vNavigationSearchTitle = ViewBindings.findChildViewById<TextView>(view, R.id.v_navigation_search_title)
            ?: throw missingView(R.id.v_navigation_search_title)
        val vNavigationWrapper = ViewBindings.findChildViewById<LinearLayout>(view, R.id.v_navigation_wrapper)
            ?: throw missingView(R.id.v_navigation_wrapper)
        ViewBindings.findChildViewById<ComposeView>(view, R.id.v_scans)
            ?: throw missingView(R.id.v_scans)
        val vWrapper = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.v_wrapper)
            ?: throw missingView(R.id.v_wrapper)

        this.binding = MainActivityBinding(
            vDrawerLayout, vCardModalFrame, vDiscountsModalFrame, vDrawerLayout,
            vDrawerNavigation, vLoading, vLoadingBasket, vLoadingCards, vLoadingNoConnection,
            vLoadingProgress, vLoadingReload, vMainFragment, vNavigationBasketBadge, vNavigationBasketIcon,
            vNavigationMenuIcon, vNavigationPadding, vNavigationSearch, vNavigationSearchIcon, vNavigationSearchLogo,
            vNavigationSearchSpeech, vNavigationSearchTitle, vNavigationWrapper, vWrapper)
        logMessage("$logTag onCreate")
        contentViewSet = false

        // without a token the welcome screen is shown, unless we came from it
        val token = Pref.token
        // Example: on a first launch with no token and no extra, the welcome screen opens. On
        // return from welcome with is_from_welcome set, authentication runs even though no token
        // is stored yet.
        val openWelcome: Boolean
        if (token.getString() == null) {
            val startIntent: Intent? = this.intent
            val fromWelcomeActivity = startIntent?.extras
                ?.getBoolean("is_from_welcome", false)
                ?: false
            openWelcome = !fromWelcomeActivity
        } else {
            openWelcome = false
        }
        if (!openWelcome) {
            this.authenticate()
        }

        // A missing stored value counts as 0, so a first install also takes the clearing branch.
        val lastVersionCode = Pref.lastVersionCode
        val lastVersion = lastVersionCode.getString()?.toInt()
            ?: 0
        val curVersion = 478
        if (lastVersion != curVersion) { // clear on update
            lastVersionCode.setInt(curVersion)
            val nowSecs = AppState.nowSeconds()
            // Adds the zone offset in seconds to the current time before dividing by 86400, which
            // gives a local day count. For example, an offset of 10800 s and nowSecs 86399 give
            // (86399 + 10800) / 86400 = 1.
            val newDayUTC = (TimeZone.getDefault().getOffset(
                System.currentTimeMillis()) / 1000 + nowSecs) / 86400
            Pref.basketLastDay.setInt(newDayUTC)
            Pref.basketListResponse.setString(null)
            Pref.cardsCache.setString(
                null)
        }

        // Logs the user's real font scale, then forces 1.0 and sets scaledDensity equal to
        // density, so text sizes in sp ignore the system font setting.
        val fontScale =
            resources.configuration.fontScale.toString()
        kj.I(
            "MainActivity fontScale", mapOf(
            "scale" to fontScale))
        val config = baseContext.resources.configuration
        config.fontScale = 1.0f
        val ds = DisplayMetrics()
        this.windowManager.defaultDisplay.getMetrics(ds)
        ds.scaledDensity = config.fontScale * ds.density
        baseContext.resources.updateConfiguration(config, ds)

        // Cleared on every creation so the startup flow can mark it again.
        locationPermissionAsked = false
        this.handleDynamicLink()

        // Skipped when authenticate has already shown the loading overlay through
        // toggleLoadingView.
        if (!contentViewSet) {
            contentViewSet = true
            setContentView(binding.root)
        }

        // Measures immediately only when the wrapper passes the layout check and has no pending
        // layout. Zero height, zero y or a zero basket coordinate throws instead of storing bad
        // positions. Otherwise a layout-change listener is added, and navigationWrapper stays
        // unassigned for now.
        val wrapperView = binding.vNavigationWrapper
        if (x1.g0_2.c(wrapperView) && !wrapperView.isLayoutRequested) {
            val wrapperHeight = binding.vNavigationWrapper.height
            if (wrapperHeight == 0) {
                throw Exception("v_navigation_wrapper height 0")
            }
            val wrapperY = binding.vNavigationWrapper.y
            if (wrapperY == 0f) throw Exception("v_navigation_wrapper y 0")
            val basketIconXY = IntArray(2)
            binding.vNavigationBasketIcon.getLocationInWindow(basketIconXY)
            if (basketIconXY[0] == 0 || basketIconXY[1] == 0) {
                throw Exception("basketIconXY zero ${basketIconXY[0]} ${basketIconXY[1]}")
            }
            navigationWrapper = NavigationWrapper(
                binding.vNavigationWrapper,
                wrapperY,
                wrapperHeight,
                basketIconXY)
        } else {
            wrapperView.addOnLayoutChangeListener(b3_2(6, this))
        }

        // DelayedStartTask runs 200 ms after creation.
        AppHelpers.launchDelayed(v6.a_2.x(this), 200L, DelayedStartTask(this, null))

        this.updateBasketBadge(Pref.basketBadge.getString(), false)
        val startIntent: Intent? = this.intent
        if (startIntent != null) {
            trackIntent(startIntent)
        }

        // The welcome activity replaces this task, so none of the main-screen setup below runs on
        // that path.
        if (openWelcome) {
            val welcomeIntent = Intent(this, WelcomeActivity::class.java)
            welcomeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(welcomeIntent)
        } else {
            // The company cache is emptied before the preload task starts.
            CompanyStore.cache.clear()
            j.f_2.P(
                v6.a_2.x(this), null, 0, PreloadTask(
                null), 3)

            // handle intent destination push notification
            val pushIntent: Intent? = this.intent
            val pushData = pushIntent?.extras
                ?.takeIf { it.getString("_type") == "push" }
            // Every required push field is read with !!, and the numeric ones are parsed with
            // toInt. A push missing a required field, or carrying a non-numeric id, throws in
            // onCreate. Only show_company_id and open_api_url are acted on here.
            if (pushData != null) {
                val id = pushData.getString("id")!!.toInt()
                val stack = pushData.getString("stack")?.toInt()
                val channelId = pushData.getString("channel_id")!!
                val channelName = pushData.getString("channel_name")!!
                val title = pushData.getString("title")!!
                val desc = pushData.getString("desc")!!
                val largeIconUrl = pushData.getString("large_icon_url")
                val style = pushData.getString("style")!!
                val openApiUrl = pushData.getString("open_api_url")
                val showCompanyId = pushData.getString("show_company_id")?.toInt()
                if (showCompanyId != null) {
                    Pref.companyIdForOpenFromPush.setInt(showCompanyId)
                }
                if (openApiUrl != null) {
                    val currentToken = token.getString()
                    val openApiUri = Uri.parse(openApiUrl)
                    // The token is added only when the URL is https on the app's own API host,
                    // compared case-insensitively. Any other URL is requested exactly as received.
                    val isOwnApi = openApiUri.scheme.equals("https", ignoreCase = true) &&
                        openApiUri.host.equals("api.shop.example", ignoreCase = true)
                    val requestUrl = if (isOwnApi) {
                        AppHelpers.setQueryParam(openApiUrl, "token", currentToken ?: "")
                    } else {
                        openApiUrl
                    }
                    kj.K(
                        requestUrl,
                        "openPushApiUrl", null, null, 28)
                }
            }

            // The window pans for the soft keyboard instead of resizing, and window insets on the
            // drawer go to DrawerInsetsListener.
            window.setSoftInputMode(WindowManager.LayoutParams
                .SOFT_INPUT_ADJUST_PAN)
            binding.vDrawerLayout.setOnApplyWindowInsetsListener(DrawerInsetsListener(this))

            // Looks up the platform's status bar dimension by name. When it is absent, this is
            // logged and statusBarHeight stays 0.
            val statusBarHeightResId = resources.getIdentifier(
                "status_bar_height", "dimen", "android")
            if (statusBarHeightResId > 0) {
                this.statusBarHeight = resources
                    .getDimensionPixelSize(statusBarHeightResId)
            } else {
                kj.I(
                    "no status_bar_height", null)
            }
        }
    }

    /**
     * The new intent is tracked. A push intent triggers restartForPush, and the dynamic link is
     * then resolved from the replaced intent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // handleDynamicLink reads the activity's intent, so the new link replaces the launch one.
        setIntent(intent)
        if (intent != null) {
            trackIntent(intent)

            // handle intent destination push notification
            val pushData = intent.extras
                ?.takeIf { it.getString("_type") == "push" }

            if (pushData != null) {
                logMessage("restart for push")
                AppHelpers.restartForPush(this, pushData)
            }
        }

        this.handleDynamicLink()
    }

    /**
     * Makes the same call whatever the outcome and request code, just like the already-granted
     * branch in runStartupFlow.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        kj.D()
            .c(false)
    }

    /**
     * Brings the badge back in sync with the stored text whenever the activity returns to the
     * foreground, without animation.
     */
    override fun onResume() {
        super.onResume()
        this.updateBasketBadge(Pref.basketBadge.getString(), false)
    }
}
