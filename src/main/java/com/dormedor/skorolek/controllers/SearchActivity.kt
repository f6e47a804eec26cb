/*
 * Drives a search screen: a toolbar SearchView feeds text to a suggestions endpoint and a
 * discounts endpoint, and the results show in a RecyclerView adapter and a hand-built suggestion
 * list. Endpoint URLs, the query hint and an optional starting query come from Intent extras set
 * by start(). Typing refreshes suggestions and, after two quiet seconds, runs an automatic search;
 * submitting, tapping a suggestion or changing the sort builds a request URL and passes it to the
 * adapter's loadDiscounts. The flags _isQRequested and _isSuggestClicked and the counter
 * _lastSuggestNum are shared between the text listeners, the delayed checks and the network
 * callbacks to drop stale work.
 */
package com.dormedor.skorolek.controllers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.view.MenuItemCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dormedor.skorolek.R
import com.dormedor.skorolek.imageUrlCache
import com.dormedor.skorolek.models.CompanyModel
import com.dormedor.skorolek.models.UserModel
import com.dormedor.skorolek.zUtils
import com.afollestad.materialdialogs.MaterialDialog
import java.net.URLEncoder
import java.util.Random
import kotlinx.android.synthetic.main.search_activity.*
import org.jetbrains.anko.alert
import org.jetbrains.anko.doAsync
import org.json.JSONObject

/**
 * Passed to DiscountsListAdapter as its IWrapper, so the adapter can reach showProgress,
 * hideProgress and getVolleyTag.
 */
class SearchActivity : AppCompatActivity(), DiscountsListAdapter.IWrapper {

    companion object {

        private const val EXTRA_API_URL = "api_url"
        private const val EXTRA_SUGGESTS_API_URL = "suggests_api_url"
        private const val EXTRA_Q_PLACEHOLDER = "q_placeholder"
        private const val EXTRA_INIT_Q = "init_q"

        /**
         * A null initQ still puts the key, but reading it back with getString(EXTRA_INIT_Q, null)
         * gives null, so no search starts on open.
         */
        fun start(ctx: Context, apiUrl: String, suggestsApiUrl: String, qPlaceholder: String, initQ: String? = null) {
            val intent = Intent(ctx, SearchActivity::class.java)
            intent.putExtra(EXTRA_API_URL, apiUrl)
            intent.putExtra(EXTRA_SUGGESTS_API_URL, suggestsApiUrl)
            intent.putExtra(EXTRA_Q_PLACEHOLDER, qPlaceholder)
            intent.putExtra(EXTRA_INIT_Q, initQ)
            ctx.startActivity(intent)
        }

    }

    // region override functions


    override fun onCreate(savedInstanceState: Bundle?) {
        zUtils.reportYa("$LOG_TAG onCreate()")
        super.onCreate(savedInstanceState)

        setContentView(R.layout.search_activity)

        setSupportActionBar(v_toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.title = ""
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }

        // рендер списка с использованием автоматической работы адаптера
        _discountsListAdapter = DiscountsListAdapter(this@SearchActivity, _ctx)

        v_swipe_refresh_layout.setColorSchemeResources(R.color.primaryColor)
        v_swipe_refresh_layout.setOnRefreshListener(object: SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // Pull-to-refresh repeats the last search URL; before any search there is nothing
                // to reload, so the spinner is just stopped.
                if (_lastQUrl != null) _discountsListAdapter?.loadDiscounts(_lastQUrl!!, true)
                else hideProgress()
            }
        })
        // The spinner starts hidden one diameter above the top and settles 24dp below it.
        v_swipe_refresh_layout.setProgressViewOffset(false, -v_swipe_refresh_layout.progressCircleDiameter, zUtils.dpToPx(24))

        v_list.setHasFixedSize(true)
        v_list.layoutManager = LinearLayoutManager(_ctx)
        v_list.adapter = _discountsListAdapter

        hideSuggestions()

        // With no starting query, suggestions for empty text are fetched at once; with one,
        // onCreateOptionsMenu submits it instead.
        if (_ctx.intent?.extras?.getString(EXTRA_INIT_Q, null) == null) showSuggestions("")
        // Tapping the dimmed area behind the suggestions drops focus from the search field, which
        // also hides them through the focus listener.
        v_suggestions_bg.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View) {
                if (_menuSearch != null) _menuSearch!!.clearFocus()
                hideSuggestions()
            }
        })

        // Each pair is a shown title and the value sent as the sort parameter; relevance sends an
        // empty value, giving a bare "&sort=".
        val sortAllVariants = listOf(
            Pair("по актуальности", ""),
            Pair("по скидке", "discount"),
            Pair("по цене", "price"),
            Pair("по цене за кг/шт", "value")
        )
        // Titles not in sortAllVariants are ignored, leaving the label and _sort unchanged.
        val setSort: (String) -> Unit = { sortTitle ->
            val variantNested = sortAllVariants.find { sortVariant -> sortTitle == sortVariant.first }
            if (variantNested != null) {
                v_sort_text.text = sortTitle
                _sort = variantNested.second
            }
        }
        setSort("по актуальности") // первоначальная установка

        v_sort_wrapper.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                val sortTitles = mutableListOf<String>()
                // Stays -1, so no item is pre-checked, only if _sort matches no variant; _sort is
                // set only by setSort, so a match is expected.
                var initSortTitleIndex = -1
                sortAllVariants.forEachIndexed{ index, sortVariant ->
                    val title = sortVariant.first
                    val value = sortVariant.second
                    sortTitles.add(title)
                    if (_sort == value) initSortTitleIndex = index
                }

                MaterialDialog.Builder(this@SearchActivity)
                    .title("Сортировать")
                    .items(sortTitles)
                    .itemsCallbackSingleChoice(initSortTitleIndex, object: MaterialDialog.ListCallbackSingleChoice {
                        override fun onSelection(
                            dialog: MaterialDialog?,
                            itemView: View?,
                            which: Int,
                            text: CharSequence?
                        ): Boolean {
                            setSort(text.toString())
                            if (_lastQUrl != null) {
                                // discountsRequest always puts sort last, so cutting at the last
                                // "&sort=" swaps only the sort: "base&q=milk&sort=" becomes
                                // "base&q=milk&sort=price". With no search yet, only _sort changes
                                // and the next search uses it.
                                _lastQUrl = _lastQUrl!!.substringBeforeLast("&sort=") + "&sort=$_sort"
                                if (_discountsListAdapter != null) _discountsListAdapter!!.loadDiscounts(_lastQUrl!!, true)
                            }
                            zUtils.reportYa("$LOG_TAG sort by $_sort")
                            return true
                        }
                    })
                    .negativeText("Отмена")
                    .show()

            }
        })

        // при появлении клавиатуры окно сдвигается, а не сжимается
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        menuInflater.inflate(R.menu.search, menu)

        val menuSearchItem = menu.findItem(R.id.action_search)
        val searchView = MenuItemCompat.getActionView(menuSearchItem) as SearchView

        // Lets the search field fill the toolbar width.
        searchView.maxWidth = Integer.MAX_VALUE

        searchView.queryHint = _ctx.intent?.extras?.getString(EXTRA_Q_PLACEHOLDER)
        searchView.setOnQueryTextListener(object: SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(q: String): Boolean {
                searchView.clearFocus()
                discountsRequest(q, false)
                hideSuggestions()
                zUtils.reportYa("$LOG_TAG onQueryTextSubmit")
                // Set after the request so that pending suggestion responses and the delayed
                // auto-search see the query as already requested and do nothing.
                _isQRequested = true
                return true
            }
            override fun onQueryTextChange(newText: String): Boolean {
                // setQuery from a suggestion tap or the starting query also fires this callback;
                // the flag skips one suggestion fetch and auto-search, and is cleared below for
                // the next change.
                if (!_isSuggestClicked) {
                    showSuggestions(newText)
                    _isQRequested = false
                    // автоматическое выполнение поиска, если пользователь больше не вводит ничего новее 2 сек
                    doAsync {
                        Thread.sleep(2000)
                        runOnUiThread {
                            // требуется проверка, что newText еще актуален
                            if (newText == _menuSearch?.query.toString() && !_isQRequested && newText != "") {
                                // isAuto = true marks the request with not_save=1.
                                discountsRequest(newText, true)
                                zUtils.reportYa("$LOG_TAG onQueryTextSubmit auto")
                            }
                        }
                    }
                }
                _isSuggestClicked = false
                return true
            }
        })

        // Opens the search field expanded right away.
        searchView.setIconified(false)

        // Returning true consumes the close action, so the view stays expanded.
        searchView.setOnCloseListener {
            // событие закрытия поглощается
            true
        }

        searchView.setOnQueryTextFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View, hasFocus: Boolean) {
                // когда строка получает фокус, показываем подсказки
                if (hasFocus) showSuggestions(searchView.query.toString())
                else hideSuggestions()
            }
        })

        // Kept for focus clearing, the debounce comparison and suggestion taps, which all run
        // after this method.
        _menuSearch = searchView

        // задаем q (чтобы сразу его загружать)
        val initQ = _ctx.intent?.extras?.getString(EXTRA_INIT_Q, null)
        // The flag keeps the change event from fetching suggestions; submit = true routes through
        // onQueryTextSubmit, which calls discountsRequest.
        if (initQ != null) {
            _isSuggestClicked = true
            _menuSearch?.setQuery(initQ, true) // сразу выполняем поиск
        }

        return true

    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            android.R.id.home -> {
                // Toolbar Up goes through onBackPressed so the custom exit animation applies.
                onBackPressed()
                return true // true = событие обработано
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Called after super.onBackPressed so it applies to the transition just started.
        overridePendingTransition(R.anim.search_activity_fadeout, R.anim.search_activity_fadein)
    }

    // реализация IWrapper
    override fun showProgress() {
        // Turning the spinner on is posted to the view's queue instead of set directly.
        if (!v_swipe_refresh_layout.isRefreshing) {
            v_swipe_refresh_layout?.post { v_swipe_refresh_layout?.isRefreshing = true }
        }
    }

    // реализация IWrapper
    override fun hideProgress() {
        if (v_swipe_refresh_layout != null) v_swipe_refresh_layout.isRefreshing = false
    }

    // реализация IWrapper
    override fun getVolleyTag(): String {
        // Per-instance tag for this activity's requests; onDestroy cancels pending ones by it.
        return VOLLEY_TAG
    }

    override fun onDestroy() {
        // Cancels requests still in flight under this tag before the activity is torn down.
        App.instance!!.cancelPendingRequests(VOLLEY_TAG)
        super.onDestroy()
    }

    // endregion override functions
    // region support functions

    private fun discountsRequest(q: String, isAuto: Boolean) {
        // Without a base URL no request is made; the user gets an error dialog instead.
        val baseApiUrl = _ctx.intent?.extras?.getString(EXTRA_API_URL)
        if (baseApiUrl == null) {
            zUtils.reportAPI("$LOG_TAG нет базового URL для поиска", true)
            _ctx.alert("Ошибка, перезайдите в приложение.", "Ошибка") {
                positiveButton("OK", {})
            }.show()
            return
        }
        // Parameters start with "&", so the base URL must already carry a query string. URLEncoder
        // turns spaces into "+": "milk tea" sorted by price appends "&q=milk+tea&sort=price".
        val apiUrl = baseApiUrl +
            "&q=" + URLEncoder.encode(q, "UTF-8") +
            "&sort=" + _sort
        // Stored without not_save, so refresh and re-sort reload it with no such flag.
        _lastQUrl = apiUrl
        // An automatic search appends "&not_save=1"; a manual one appends "&not_save=" with an
        // empty value.
        if (_discountsListAdapter != null) _discountsListAdapter!!.loadDiscounts(
            "$apiUrl&not_save=${if (isAuto) 1 else ""}", true
        )
    }

    /**
     * The list is rebuilt from scratch on each call; an empty list only hides the wrapper, leaving
     * old rows in place.
     */
    private fun rendSuggestions(suggestions: ArrayList<_SuggestionItem>) {
        if (suggestions.isEmpty()) {
            v_suggestions_wrapper.visibility = View.GONE
            return
        }
        v_suggestions_list.removeAllViews()
        suggestions.forEach { suggestion: _SuggestionItem ->
            val suggestionView = layoutInflater.inflate(R.layout.search_activity_suggestion, v_suggestions_list, false)
            // Any touch on a row hides the keyboard; returning false lets the click still reach
            // the click listeners.
            suggestionView.setOnTouchListener(object: View.OnTouchListener {
                override fun onTouch(view: View, event: MotionEvent): Boolean {
                    val view = _ctx.currentFocus
                    if (view != null) {
                        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(view.windowToken, 0)
                    }
                    return false
                }
            })
            val isSimple = suggestion is SuggestionItem_Simple
            // Unknown subclasses give null text and no row is added for them.
            val suggestionText: String? = if (isSimple) (suggestion as SuggestionItem_Simple).text
                else if (suggestion is SuggestionItem_History) suggestion.text
                else if (suggestion is SuggestionItem_Company) suggestion.company.name
                else null
            if (suggestionText != null) {
                val suggestionTextView = suggestionView.findViewById<TextView>(R.id.v_text)
                suggestionTextView.text = suggestionText
                // Sets the flag before setQuery so the change event skips suggestions; submit =
                // true then runs the search via onQueryTextSubmit.
                val listenerQuery: () -> Unit = {
                    _isSuggestClicked = true
                    _menuSearch?.setQuery(suggestionText, true)
                }
                // обработчики тапа на строке подсказки
                val listGo: (View) -> Unit = {
                    zUtils.reportYa("$LOG_TAG suggestion simple click")
                    listenerQuery()
                }
                if (isSimple) suggestionView.setOnClickListener(listGo)
                else if (suggestion is SuggestionItem_History) {
                    suggestionView.setOnClickListener {
                        zUtils.reportYa("$LOG_TAG suggestion history click")
                        listenerQuery()
                    }
                } else if (suggestion is SuggestionItem_Company) {
                    suggestionView.setOnClickListener {
                        zUtils.reportYa("$LOG_TAG suggestion company click")
                        // Company rows open that company rather than running a search.
                        CompaniesFragment.showCompany(_ctx, suggestion.company)
                    }
                }
                // Configures the icons per type; a row is added only when one of the three types
                // matched.
                val showed: Boolean? = if (isSimple) {
                    suggestionView.findViewById<ImageView>(R.id.v_icon_url).visibility = View.GONE
                    val icon = suggestionView.findViewById<ImageView>(R.id.v_icon)
                    icon.setImageResource(R.drawable.ic_search_white_24dp)
                    icon.setColorFilter(ContextCompat.getColor(_ctx, R.color.search_activity_toolbar_text_color))
                    true
                } else if (suggestion is SuggestionItem_History) {
                    suggestionView.findViewById<ImageView>(R.id.v_icon_url).visibility = View.GONE
                    suggestionView.findViewById<ImageView>(R.id.v_icon).setImageResource(R.drawable.ic_history_black_24dp)
                    true
                } else if (suggestion is SuggestionItem_Company) {
                    suggestionView.findViewById<ImageView>(R.id.v_icon).visibility = View.GONE
                    // A cached URL for the logo is used when imageUrlCache has one, otherwise the
                    // logo URL itself; the image is cropped to a circle.
                    Glide.with(_ctx).load(imageUrlCache[suggestion.company.logoUrl] ?: suggestion.company.logoUrl)
                        .apply(RequestOptions.circleCropTransform())
                        .into(suggestionView.findViewById<ImageView>(R.id.v_icon_url))
                    true
                } else null
                if (showed != null) {
                    val close = suggestionView.findViewById<View>(R.id.v_close)
                    // для историчных подсказок (историческое) вешаем удаление
                    if (suggestion is SuggestionItem_History) {
                        close.visibility = View.VISIBLE
                        close.setOnClickListener(object: View.OnClickListener {
                            override fun onClick(v: View?) {
                                zUtils.reportYa("$LOG_TAG suggestion remove history")
                                // The delete request goes out under this activity's tag, and the
                                // row is removed locally without waiting for its response;
                                // re-rendering the changed list hides the panel if it was the last
                                // row.
                                zUtils.request(suggestion.delApiUrl, VOLLEY_TAG)
                                suggestions.remove(suggestion)
                                rendSuggestions(suggestions)
                            }
                        })
                    } else close.visibility = View.GONE
                    // для компаний вставляем дистанцию в note
                    val note = suggestionView.findViewById<TextView>(R.id.v_text_note)
                    // Hidden by default and shown only for companies whose distance note is not
                    // null.
                    note.visibility = View.GONE
                    if (suggestion is SuggestionItem_Company) {
                        val distanceNote = suggestion.company.getDistanceNote()
                        if (distanceNote != null) {
                            note.text = distanceNote
                            note.visibility = View.VISIBLE
                        }
                    }
                    v_suggestions_list.addView(suggestionView)
                }
            }
        }
        v_suggestions_wrapper.visibility = View.VISIBLE
    }
    fun hideSuggestions() {
        v_suggestions_wrapper.visibility = View.GONE
    }
    fun showSuggestions(q: String) {
        // Same failure handling as discountsRequest: error dialog and no request.
        val suggestsApiUrlBase: String? = _ctx.intent?.extras?.getString(EXTRA_SUGGESTS_API_URL)
        if (suggestsApiUrlBase == null) {
            zUtils.reportAPI("$LOG_TAG нет URL для подсказок", true)
            _ctx.alert("Ошибка, перезайдите в приложение.", "Ошибка") {
                positiveButton("OK", {})
            }.show()
            return
        }
        // координаты пользователя, если они известны
        val lastLocation = UserModel.getLastLocation()
        // Coordinates are appended only when a last location is known.
        var locationParam = if (lastLocation != null) {
            "&lat=${lastLocation.latitude}&lon=${lastLocation.longitude}"
        } else ""
        val suggestsApiUrl = "$suggestsApiUrlBase&q=" + URLEncoder.encode(q, "UTF-8") + locationParam
        // Numbers each request; a response is used only if it is still the newest and no search
        // was requested since. Example: #3 returns after #4 was sent, so #3 is dropped.
        val suggestNum = ++_lastSuggestNum
        zUtils.request(suggestsApiUrl, VOLLEY_TAG, { jData: JSONObject ->
            // это последний запланированный номер запроса и скачанный список подсказок еще актуален
            if (suggestNum == _lastSuggestNum && !_isQRequested) {
                val suggestions = ArrayList<_SuggestionItem>()
                val jList = jData.getJSONArray("list")
                // Entries whose _type is unrecognised come back null from fromJSON and are
                // skipped.
                for (i in 0..jList.length() - 1) {
                    val suggestion: _SuggestionItem? = _SuggestionItem.fromJSON(jList.getJSONObject(i))
                    if (suggestion != null) suggestions.add(suggestion)
                }
                rendSuggestions(suggestions)
            }
        }, _ctx)
    }

    // endregion support functions
    // region variable fields

    private val VOLLEY_TAG = Random().nextInt(9999999).toString()
    val LOG_TAG = "SearchActivity"
    /**
     * Holds the value half of a sort pair; set through setSort and appended to every search URL.
     */
    var _sort: String = ""
    var _menuSearch: SearchView? = null
    var _discountsListAdapter: DiscountsListAdapter? = null
    /**
     * Last search URL without not_save; null until the first search, which disables refresh and
     * re-sort reloads.
     */
    var _lastQUrl: String? = null
    /**
     * True for exactly one text-change callback after a programmatic setQuery.
     */
    var _isSuggestClicked = false
    /**
     * Incremented per suggestion request; compared in the response callback to drop stale results.
     */
    private var _lastSuggestNum = 0
    /**
     * True once a search is submitted; cleared by the next manual text change. Blocks suggestion
     * rendering and the delayed auto-search.
     */
    var _isQRequested = false
    /**
     * Alias for this activity, used wherever a Context or the activity is needed.
     */
    val _ctx = this

    // endregion variable fields
    // region support class

    abstract class _SuggestionItem {

        companion object {
            /**
             * Chooses the subclass by "_type"; an unknown type yields null, while a missing
             * required key makes org.json's getters throw JSONException.
             */
            fun fromJSON(j: JSONObject): _SuggestionItem? {
                return when(j.getString("_type")) {
                    "simple" -> SuggestionItem_Simple(j.getString("text"))
                    "history" -> SuggestionItem_History(j.getString("text"), j.getString("del_api_url"))
                    "company" -> SuggestionItem_Company(CompanyModel.fromJSON(j.getJSONObject("company")))
                    else -> null
                }
            }
        }

    }

    class SuggestionItem_Simple(val text: String): _SuggestionItem()
    /**
     * delApiUrl is requested when the user removes this history entry.
     */
    class SuggestionItem_History(val text: String, val delApiUrl: String): _SuggestionItem()
    class SuggestionItem_Company(val company: CompanyModel): _SuggestionItem()

    // endregion support class
}
