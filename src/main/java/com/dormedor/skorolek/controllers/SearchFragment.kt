/*
 * Runs a product search screen with a text field, a suggestion list and a result list. Typed text
 * reaches search() through SearchTextWatcher. search() builds suggestions locally from the shared
 * SearchCache when the cache and cachedItems both exist, and otherwise requests them from
 * config.suggestUrl and discards any response that a newer request has overtaken. Submitting the
 * query, by keyboard action, button, suggestion tap, speech, sort change or refresh, goes through
 * applySearch(), which builds the search URL from the query, sort key and filters and passes it to
 * adapter.load(). onCreateView() must set binding before onActivityCreated() wires the views, and
 * setQuery() detaches the watcher so that text set in code does not start a suggestion lookup.
 */
package com.dormedor.skorolek.controllers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.speech.RecognizerIntent
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import cache.RecentCache
import com.android.volley.toolbox.JsonObjectRequest
import com.dormedor.skorolek.BackHandler
import com.dormedor.skorolek.ErrorHandler
import com.dormedor.skorolek.HideMenu
import com.dormedor.skorolek.R
import com.dormedor.skorolek.ResponseHandler
import com.dormedor.skorolek.SearchCache
import com.dormedor.skorolek.Utils
import com.dormedor.skorolek.reportYa
import databinding.SearchBinding
import filters.SearchFilters
import id.SearchListener
import model.HistorySuggestion
import model.ProductSuggestion
import model.QuerySuggestion
import model.RemoteConfig
import model.Suggestion
import rd.n_2
import java.util.Random

class SearchFragment(
	val config: MainActivity.SearchConfig,
	val initialQuery: String?
) : Fragment(), SearchListener, MainActivity.Refreshable, MainActivity.SwipeClose, BackHandler {
	var adapter: SearchAdapter? = null
	var filters: SearchFilters? = null
	/**
	 * Increases by one for each network suggestion request. Each response compares the number it
	 * captured with this value, so only the newest one is shown. Example: typing "ab" and then
	 * "abc" sends requests 1 and 2; if request 1 answers last, 1 != 2 and its result is dropped.
	 */
	var requestCount = 0
	/**
	 * Set by applySearch() to its clearFocus argument and reset to false by showKeyboard().
	 */
	var clearFocusOnSearch = false
	lateinit var binding: SearchBinding
	val speechRequestCode = 1
	/**
	 * Tag on every network suggestion request, so that X() can cancel them together; the value
	 * lies in 0..9999998.
	 */
	val randomTag = Random().nextInt(9999999).toString()
	val logTag = "SearchFragment"
	/**
	 * Second element of the selected sort pair, with "" for the default entry. It is sent as the
	 * sort parameter of every search URL.
	 */
	var sortKey: String = ""
	/**
	 * Kept as a field so that setQuery() can remove and then re-add this same instance.
	 */
	val queryWatcher = SearchTextWatcher(this)

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		val activity = this.activity as MainActivity
		super.onActivityCreated(savedInstanceState)
		// The cache lives in the companion object, so it is fetched at most once while it stays
		// null across instances. RemoteConfig.data must already be set. The "ss_cache" tag differs
		// from randomTag, so X() does not cancel this request.
		val ssCacheUrl = RemoteConfig.data!!.ssCacheUrl
		if (ssCacheUrl != null && cache == null) {
			App.instance!!.addRequest(
				JsonObjectRequest(
					0,
					ssCacheUrl,
					null,
					ResponseHandler(null, { response -> cache = SearchCache(response) }, ssCacheUrl, null),
					ErrorHandler(null, ssCacheUrl, null)
				), "ss_cache", 15000
			)
		}
		reportYa("$logTag onActivityCreated()")
		adapter = SearchAdapter(activity, this, true)
		val swipeRefresh = binding.vSwipeRefreshLayout
		swipeRefresh.setColorSchemeResources(R.color.md_blue_500)
		// Pull to refresh repeats the search with updateLaunch false, which sends not_save=1 and
		// no history, and leaves focus and keyboard untouched.
		swipeRefresh.setOnRefreshListener { applySearch(false, false) }
		// The progress circle starts one diameter above the top, fully hidden, and settles 24dp
		// down.
		swipeRefresh.setProgressViewOffset(
			false,
			-swipeRefresh.progressCircleDiameter,
			Utils.dp(24)
		)
		val list = binding.vList
		list.setHasFixedSize(true)
		list.layoutManager = LinearLayoutManager(activity)
		list.adapter = adapter
		HideMenu.setupHideMenu(list, false, this, binding.vRoot, null)
		hideSuggestions()
		binding.vSuggestionsBg.setOnClickListener { hideSuggestions() }
		// The watcher is attached before any click can happen, so setText("") runs a suggestion
		// lookup for the empty query; showKeyboard() then runs a second one.
		binding.vSearchBarClose.setOnClickListener {
			hideSuggestions()
			binding.vSearchInput.setText("")
			binding.vSearchInput.requestFocus()
			showKeyboard()
		}
		applyHint(config.hint, config.logoUrl)
		val searchInput = binding.vSearchInput
		searchInput.addTextChangedListener(queryWatcher)
		searchInput.imeOptions = EditorInfo.IME_ACTION_SEARCH
		// Only the IME search action submits and is consumed by returning true; other actions fall
		// through to default handling.
		searchInput.setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, _ ->
			if (actionId == EditorInfo.IME_ACTION_SEARCH) {
				applySearch(true, true)
				return@OnEditorActionListener true
			}
			false
		})
		// Returning false leaves the normal touch handling, such as focus and cursor placement, in
		// place after the suggestions are revealed.
		searchInput.setOnTouchListener { _, _ ->
			binding.vSuggestionsWrapper.visibility = View.VISIBLE
			false
		}
		// With no usable initial query, the keyboard opens once the input is laid out, which also
		// loads suggestions for its text. Otherwise the query is set without the watcher and
		// submitted at once.
		if (initialQuery == null || initialQuery.isBlank()) {
			searchInput.doOnLayout { showKeyboard() }
		} else {
			setQuery(initialQuery)
			applySearch(true, true)
		}
		binding.vBtnSearch.setOnClickListener {
			binding.vSuggestionsWrapper.visibility = View.GONE
			applySearch(true, true)
		}
		// The mic button is shown only when Utils.speechIntent returns an intent; its result comes
		// back in onActivityResult() under speechRequestCode.
		val speechIntent = Utils.speechIntent(activity, "Говорите!")
		if (speechIntent != null) {
			binding.vSearchBarMic.visibility = View.VISIBLE
			binding.vSearchBarMic.setOnClickListener {
				startActivityForResult(speechIntent, speechRequestCode)
			}
		} else {
			reportYa("$logTag v_search_bar_mic not resolved")
			binding.vSearchBarMic.visibility = View.GONE
		}
		binding.vSearchBarBack.setOnClickListener {
			// The button is disabled first so that repeated taps cannot trigger back navigation
			// more than once.
			it.isEnabled = false
			activity.onBackPressed()
		}
		// The main navigation stays hidden while the search screen is resumed
		lifecycle.addObserver(LifecycleEventObserver { _, event ->
			when (event) {
				Lifecycle.Event.ON_PAUSE -> {
					activity.mainBinding.bottomNavigation.visibility = View.VISIBLE
				}
				Lifecycle.Event.ON_RESUME -> {
					activity.mainBinding.bottomNavigation.visibility = View.GONE
				}
				else -> Unit
			}
		})
		binding.vSearchInput.doOnLayout { view ->
			val padding = (resources.getDimensionPixelSize(R.dimen.bottom_navigation_height) - view.height) / 2
			Utils.setPaddings(binding.vSearchInput, top = padding, bottom = padding)
		}
		val navigationBarHeight = activity.navigationBarHeight
		// Lifts the search bar above the system navigation bar when that bar has a height.
		if (navigationBarHeight > 0) {
			Utils.setMargins(binding.vSearchBarWrapper, bottom = navigationBarHeight)
		}
		// Pairs of menu title and sort key; the first is the default, with an empty key.
		// updateSortSelection() finds entries by title, so titles must be unique.
		val sortOptions = listOf(
			"сортировка" to "",
			"по скидке" to "discount",
			"по цене, дешевле" to "price",
			"по цене, дороже" to "price_desc",
			"по цене за кг/шт, дешевле" to "value",
			"по цене за кг/шт, дороже" to "value_desc"
		)
		updateSortSelection(sortOptions, "сортировка", "сортировка")
		binding.vSortWrapper.setOnClickListener { view ->
			val menu = PopupMenu(activity, view)
			sortOptions.forEach { option -> menu.menu.add(option.first) }
			menu.setOnMenuItemClickListener { item ->
				updateSortSelection(sortOptions, "сортировка", item.title.toString())
				applySearch(true, true)
				true
			}
			menu.show()
		}
		binding.vControlsWrapper.visibility = View.GONE
		Utils.setPaddings(binding.vSwipeClose, top = activity.statusBarHeight)
	}

	// Speech search
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		if (requestCode == speechRequestCode && resultCode == Activity.RESULT_OK && data != null) {
			// Uses the first recognition result only.
			val searchText = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)!![0]
			reportYa("$logTag speech search", mapOf("text" to searchText))
			setQuery(searchText)
			applySearch(true, true)
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = SearchBinding.inflate(inflater, container, false)
		return binding.root
	}

	/**
	 * Cancels every pending suggestion request tagged randomTag before delegating to the
	 * superclass.
	 */
	override fun X() {
		App.instance!!.cancelAll(randomTag)
		super.X()
	}

	override fun refresh() {
		val swipeRefresh = binding.vSwipeRefreshLayout
		// Skips the call while a refresh is already running. post() defers the search until after
		// the current message.
		if (!swipeRefresh.isRefreshing) {
			swipeRefresh.post { applySearch(false, false) }
		}
	}

	override fun swipeCloseState(offset: Float): MainActivity.SwipeClose.SwipeCloseState {
		return MainActivity.SwipeClose.SwipeCloseState(offset, binding.vSwipeClose, binding.vSwipeBg)
	}

	override fun stopRefreshing() {
		binding.vSwipeRefreshLayout.isRefreshing = false
	}

	// Closes the open suggestions instead of leaving the screen
	override fun handleBackPress(): Boolean {
		// Intercepts back only while suggestions are visible and the input holds non-blank text;
		// false leaves the press to the caller.
		if (binding.vSuggestionsWrapper.visibility == View.VISIBLE &&
			binding.vSearchInput.text.isNotBlank()
		) {
			hideSuggestions()
			return true
		}
		return false
	}

	override fun zOnResumeFromMain(activity: MainActivity) {
		HideMenu.viewModel.shouldHideFor("SearchFragment zOnResumeFromMain()")
		activity.setupSearchBar(false, config)
	}

	/**
	 * Finds the option whose title matches; an unknown title changes nothing. The default title
	 * gets neutral styling, and any other title gets a blue background with white text and arrow,
	 * so a non-default sort stands out.
	 */
	fun updateSortSelection(
		sortOptions: List<Pair<String, String>>,
		defaultTitle: String,
		title: String
	) {
		sortOptions.find { option -> option.first == title }?.let { selected ->
			binding.vSortText.text = title
			sortKey = selected.second
			if (title == defaultTitle) {
				binding.vSortWrapper.setBackgroundResource(R.drawable.control_button_bg)
				binding.vSortText.setTextColor(
					ContextCompat.getColor(
						activity!!,
						R.color.dn_primary_text
					)
				)
				binding.vSortArrow.setColorFilter(
					ContextCompat.getColor(
						activity!!,
						R.color.dn_primary_text
					)
				)
			} else {
				binding.vSortWrapper.setBackgroundResource(R.drawable.button_round_blue)
				binding.vSortText.setTextColor(Color.parseColor("#ffffff"))
				binding.vSortArrow.setColorFilter(Color.parseColor("#ffffff"))
			}
		}
	}

	fun hideSuggestions() {
		binding.vSuggestionsWrapper.visibility = View.GONE
	}

	/**
	 * Text set here starts no suggestion lookup; callers follow with applySearch() when they want
	 * results.
	 */
	fun setQuery(query: String) {
		binding.vSearchInput.removeTextChangedListener(queryWatcher)
		binding.vSearchInput.setText(query)
		binding.vSearchInput.addTextChangedListener(queryWatcher)
	}

	/**
	 * Moves the cursor to the end and then refreshes suggestions for the current text, so opening
	 * the keyboard always shows fresh suggestions.
	 */
	fun showKeyboard() {
		binding.vSearchInput.requestFocus()
		binding.vSearchInput.setSelection(binding.vSearchInput.length())
		(activity!!.getSystemService(
			Context.INPUT_METHOD_SERVICE
		) as InputMethodManager).showSoftInput(
			binding.vSearchInput,
			InputMethodManager.SHOW_IMPLICIT
		)
		clearFocusOnSearch = false
		search(binding.vSearchInput.text.toString())
	}

	fun search(query: String) {
		val suggestUrl = config.suggestUrl
		// The companion values are copied once so that the null checks and their use see the same
		// objects.
		val cacheSnapshot = cache
		val items = cachedItems
		when {
			cacheSnapshot != null && items != null -> {
				Utils.launch {
					showSuggestions(cacheSnapshot.search(query, items))
				}
			}
			else -> {
				requestCount++
				val requestNumber = requestCount
				// History is requested from the server only when no local cachedItems exist.
				val withHistory = items == null
				val url = Utils.addParam(
					Utils.addParam(
						Utils.prepareUrl(suggestUrl), "q",
						query
					),
					"with_ss_history",
					if (withHistory) "1" else ""
				)
				val onResponse = { suggestions: List<Suggestion> ->
					if (requestNumber == requestCount) {
						showSuggestions(suggestions)
					}
				}
				val activity = this.activity!!
				App.instance!!.addRequest(
					JsonObjectRequest(
						0,
						url,
						null,
						ResponseHandler(null, onResponse, url, activity),
						ErrorHandler(null, url, activity)
					), randomTag, 15000
				)
			}
		}
	}

	/**
	 * dialogOnFilters has three states. true may ask before dropping filters, false keeps them
	 * without asking, and null aborts whenever the query differs from filters.query. Example:
	 * filters built for "milk" with "bread" typed and non-default filters shows the dialog. Reset
	 * clears filters and reruns with null; filtersChanged is then false, so the search proceeds.
	 * Keep reruns with false and searches with the old filters.
	 */
	fun applySearch(updateLaunch: Boolean, clearFocus: Boolean, dialogOnFilters: Boolean? = true) {
		val query = binding.vSearchInput.text.toString()
		val filtersSnapshot = filters
		val filtersChanged = filtersSnapshot != null && filtersSnapshot.query != query
		if (filtersChanged && dialogOnFilters == null) {
			return
		}
		if (filtersSnapshot != null && filtersChanged && dialogOnFilters == true &&
			(!filtersSnapshot.isDefault() || !filtersSnapshot.rubrics!!.isDefault())
		) {
			// The first callback discards the filters; the second keeps them and skips the
			// question on the rerun.
			val dialog = d2.e_2(activity!!)
			Utils.styleDialog(dialog, activity!!)
			dialog.c = false
			dialog.h(null, "Сбросить фильтры?")
			dialog.f(null, "Сбросить") {
				filters = null
				applySearch(updateLaunch, clearFocus, null)
			}
			dialog.e(null, "Оставить") {
				applySearch(updateLaunch, clearFocus, false)
			}
			dialog.show()
			return
		}
		reportYa("$logTag onQueryTextSubmit")
		// Filters decide when present. Without filters, a config with no company falls back to the
		// stored "is_pinned_companies" preference, and any set company gives false.
		val companiesActive = when (filtersSnapshot) {
			null -> when (config.company) {
				null -> App.instance!!.getSharedPreferences(
					"userData", Context.MODE_PRIVATE
				).getBoolean(
					"is_pinned_companies", false
				)
				else -> false
			}
			else -> filtersSnapshot.isPinned
		}
		// updateLaunch true sends an empty not_save and with_ss_history=1; false sends not_save=1
		// and an empty with_ss_history.
		var url = Utils.addParam(
			Utils.addParam(
				Utils.addParam(
					Utils.addParam(
						config.searchUrl,
						"q", query
					),
					"sort", sortKey
				),
				"not_save",
				if (updateLaunch) "" else "1"
			),
			"with_ss_history",
			if (updateLaunch) "1" else ""
		)
		// Adds company_ids only for a non-default companies filter, joining the selected ids with
		// commas; ids 3 and 7 give "3,7". Otherwise url is unchanged. Rubrics below follow the
		// same rule under rubric3_ids.
		url = filtersSnapshot?.companies?.takeIf { companies -> !companies.isDefault() }
			?.items?.filter { company -> company.isSelected }
			?.let { selectedCompanies ->
				Utils.addParam(
					url, "company_ids",
					selectedCompanies.joinToString(",") { company -> company.id.toString() }
				)
			} ?: url
		url = filtersSnapshot?.rubrics?.takeIf { rubrics -> !rubrics.isDefault() }
			?.items?.filter { rubric -> rubric.isSelected }
			?.let { selectedRubrics ->
				Utils.addParam(
					url, "rubric3_ids",
					selectedRubrics.joinToString(",") { rubric -> rubric.id.toString() }
				)
			} ?: url
		// After a search launched by the user finishes loading, cachedItems is cleared. The next
		// search() therefore takes the network path with history.
		adapter?.load(url, companiesActive, onLoaded = {
			if (updateLaunch) {
				cachedItems = null
			}
		})
		clearFocusOnSearch = clearFocus
		if (clearFocus) {
			hideSuggestions()
			binding.vSearchInput.clearFocus()
			hideKeyboard()
		}
	}

	fun hideKeyboard() {
		(activity!!.getSystemService(
			Context.INPUT_METHOD_SERVICE
		) as InputMethodManager)
			.hideSoftInputFromWindow(binding.vSearchInput.windowToken, 0)
	}

	fun applyHint(hint: String?, imageUrl: String?) {
		binding.vSearchInput.hint = hint
		if (imageUrl == null) {
			binding.vSearchBarLogo.visibility = View.GONE
		} else {
			binding.vSearchBarLogo.setImageDrawable(
				ContextCompat.getDrawable(
					activity!!,
					R.drawable.ripple_dn_bgl_circle
				)
			)
			binding.vSearchBarLogo.visibility = View.VISIBLE
			val imageLoader = n2.b_2.h(activity!!)
			Utils.checkImageUrl(imageUrl)
			imageLoader
				.n(imageUrl)
				.a(j3.g_2.v())
				.w(binding.vSearchBarLogo)
		}
	}

	/**
	 * An empty list only hides the wrapper, so rows from an earlier call stay in the view.
	 * Otherwise the rows are rebuilt, each taking its text from the suggestion type, and every row
	 * tap sets that text as the query and submits it.
	 */
	fun showSuggestions(items: List<Suggestion>) {
		if (items.isEmpty()) {
			binding.vSuggestionsWrapper.visibility = View.GONE
			return
		}
		binding.vSuggestionsList.removeAllViews()
		for (item in n_2.B(items) as List<Suggestion>) {
			val inflate = layoutInflater.inflate(
				R.layout.search_activity_suggestion, binding.vSuggestionsList,
				false
			)
			// Touching a row hides the keyboard; returning false lets the click still fire.
			inflate.setOnTouchListener { _, _ ->
				hideKeyboard()
				false
			}
			val text: String = when (item) {
				is QuerySuggestion -> item.text
				is HistorySuggestion -> item.text
				is ProductSuggestion -> item.product.title
			}
			inflate.findViewById<TextView>(R.id.v_text).text = text
			if (item is QuerySuggestion) {
				inflate.setOnClickListener {
					setQuery(text)
					applySearch(true, true)
				}
			} else if (item is HistorySuggestion) {
				inflate.setOnClickListener {
					setQuery(text)
					applySearch(true, true)
				}
			} else if (item is ProductSuggestion) {
				inflate.setOnClickListener {
					setQuery(item.product.title)
					applySearch(true, true)
				}
			}
			if (item is QuerySuggestion) {
				inflate
					.findViewById<ImageView>(R.id.v_icon_url)
					.visibility = View.GONE
				val icon = inflate.findViewById<ImageView>(R.id.v_icon)
				icon.setImageResource(R.drawable.ic_search_white_24dp)
				icon.setColorFilter(
					ContextCompat.getColor(
						activity!!,
						R.color.dn_primary_text
					)
				)
			} else if (item is HistorySuggestion) {
				inflate
					.findViewById<ImageView>(R.id.v_icon_url)
					.visibility = View.GONE
				inflate
					.findViewById<ImageView>(R.id.v_icon)
					.setImageResource(R.drawable.ic_history_black_24dp)
			} else if (item is ProductSuggestion) {
				inflate
					.findViewById<ImageView>(R.id.v_icon)
					.visibility = View.GONE
				val imageLoader = n2.b_2.h(activity!!)
				Utils.checkImageUrl(item.product.imageUrl)
				imageLoader
					.n(item.product.imageUrl)
					.a(j3.g_2.v())
					.w(inflate.findViewById<ImageView>(R.id.v_icon_url))
			}
			val closeIcon = inflate.findViewById<View>(R.id.v_close)
			// Only history rows can be dismissed, and dismissing only removes the row view from
			// the list.
			if (item is HistorySuggestion) {
				closeIcon.visibility = View.VISIBLE
				closeIcon.setOnClickListener {
					binding.vSuggestionsList.removeView(inflate)
				}
			} else {
				closeIcon.visibility = View.GONE
			}
			val info = inflate.findViewById<TextView>(R.id.v_text_note)
			// The note stays hidden unless a product suggestion carries a non-null note.
			info.visibility = View.GONE
			if (item is ProductSuggestion) {
				val noteText: String? = item.product.note
				if (noteText != null) {
					info.text = noteText
					info.visibility = View.VISIBLE
				}
			}
			binding.vSuggestionsList.addView(inflate)
		}
		// The scroll reset runs 100 ms later in the fragment's lifecycle scope, after the new rows
		// have been added.
		Utils.launchDelayed(lifecycle.coroutineScope, 100L) {
			binding.vSuggestionsScroll.scrollTo(0, 0)
		}
		binding.vSuggestionsWrapper.visibility = View.VISIBLE
	}

	companion object {
		val recentCache = RecentCache(3)
		/**
		 * Shared by all instances: cache is filled by the "ss_cache" request, and cachedItems is
		 * cleared after searches launched by the user.
		 */
		var cache: SearchCache? = null
		var cachedItems: List<Suggestion>? = null
	}

	class SearchTextWatcher(private val fragment: SearchFragment) : TextWatcher {
		/**
		 * Only the final text matters, so each edit passes the whole current text to search().
		 */
		override fun afterTextChanged(s: Editable) {
			fragment.search(s.toString())
		}

		override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
		override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
	}
}
