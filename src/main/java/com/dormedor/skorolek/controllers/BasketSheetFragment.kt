/*
 * Shows the user's shopping basket as a RecyclerView of server-described rows, with a running
 * total above it, and sends basket edits back to the server. startLoading fetches the basket JSON,
 * or reuses the copy cached in UserModel, and hands it to rendList. rendList rebuilds _listItems
 * through _ListItem.fromJSON and refreshes the totals through BasketTotal and upUITotal. The inner
 * adapter reads _listItems directly, maps each item subclass to its own view type and holder, and
 * wires row buttons to requests whose replies either re-render the whole list through rendList or
 * patch one row in place. Requests carry VOLLEY_TAG so onDestroy can cancel them, and the
 * view-touching methods need the layout inflated in onCreateView.
 */
package com.dormedor.skorolek.controllers

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dormedor.skorolek.R
import com.dormedor.skorolek.addUrlCoord
import com.dormedor.skorolek.getStringOrNull
import com.dormedor.skorolek.imageUrlCache
import com.dormedor.skorolek.models.BasketCustomModel
import com.dormedor.skorolek.models.DiscountModel
import com.dormedor.skorolek.models.UserModel
import com.dormedor.skorolek.zUtils
import kotlinx.android.synthetic.main.basket_sheet_fragment.*
import org.jetbrains.anko.alert
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import org.json.JSONObject
import java.util.Random

/**
 * A non-null importHash causes one import-confirmation request in onActivityCreated before the
 * normal load; mode only decides which header margin is visible.
 */
class BasketSheetFragment(private val importHash: String?, private val mode: MODE): Fragment() {

    enum class MODE { FULL_SCREEN, MAIN_SECTION }

    val LOG_TAG = "BasketSheetFragment"
    /**
     * Each fragment instance draws its own tag, and every request below passes it, so onDestroy
     * cancels this instance's pending requests.
     */
    val VOLLEY_TAG = Random().nextInt(9999999).toString()
    /**
     * The adapter has no copy of the data and indexes _listItems by position, so every add, remove
     * or replace in that list must be followed by a matching notify call or the rows on screen
     * fall out of step with it.
     */
    val _adapter = myListAdapter()
    val _listItems = mutableListOf<_ListItem>()

    /**
     * Base of every basket row. Only ListItemHeader forwards tags to this constructor; all other
     * subclasses get the empty default, which is what limits jump-to-tag targets to headers.
     */
    abstract class _ListItem(val _tags: List<String> = emptyList()) {
        companion object {
            /**
             * Builds one row from a list entry, choosing the subclass by its "_type" field. A JSON
             * or model error is reported through zUtils.reportAPI and yields null, and so does a
             * "_type" with no branch (without a report), so rendList drops that entry instead of
             * failing the whole list.
             */
            fun fromJSON(j: JSONObject): _ListItem? {
                var listItem: _ListItem? = null
                try {
                    // The "_tags" array is read for every type before the branch is chosen, so an
                    // entry without it fails here even when its subclass never keeps the tags.
                    val _tags = j.getJSONArray("_tags").let {
                        (0 until it.length()).map {i -> it.getString(i) }
                    }
                    when (j.getString("_type")) {
                        "header" -> {
                            listItem = ListItemHeader(
                                _tags,
                                j.getString("title"),
                                j.getStringOrNull("subtitle"),
                                j.getStringOrNull("img_url"),
                                j.getStringOrNull("share_url"),
                                j.getBoolean("is_circle_img")
                            )
                        }
                        "discount" -> {
                            listItem = ListItemDiscount(
                                DiscountModel.fromJSON(j.getJSONObject("discount"))
                            )
                        }
                        "custom" -> {
                            listItem = ListItemCustom(
                                BasketCustomModel.fromJSON(j.getJSONObject("custom"))
                            )
                        }
                        "button_share" -> {
                            listItem = ListItemButtonShare(
                                j.getString("note"),
                                j.getString("api_url")
                            )
                        }
                        "button_clean" -> {
                            listItem = ListItemButtonClean(
                                j.getString("note"),
                                j.getStringOrNull("note_color"),
                                j.getString("api_url"),
                                j.getString("alert"),
                                j.getString("alert_btn_note")
                            )
                        }
                        "add_custom" -> {
                            listItem = ListItemAddCustom(
                                j.getString("btn_note"),
                                j.getString("placeholder"),
                                j.getString("add_api_url")
                            )
                        }
                        "question_text" -> {
                            listItem = ListItemQuestionText(
                                j.getString("text"),
                                j.getString("placeholder"),
                                j.getString("close_api_url"),
                                j.getString("api_url"),
                                j.getString("success_title"),
                                j.getString("success_text")
                            )
                        }
                        "jump_to_tag" -> {
                            listItem = ListItem_JumpToTag(
                                j.getJSONArray("list").let {
                                    (0 until it.length()).map { i ->
                                        val jItem = it.getJSONObject(i)
                                        // Both fields are required for each entry; one bad entry
                                        // makes the whole jump row null, because the exception
                                        // leaves the map.
                                        ListItem_JumpToTag.Item(jItem.getString("img_url"), jItem.getString("tag"))
                                    }
                                }
                            )
                        }
                    }
                } catch (e: Throwable) {
                    zUtils.reportAPI("BasketSheetFragment._ListItem.fromJSON() $e")
                }
                return listItem
            }
        }
    }
        class ListItemDiscount(val discount: DiscountModel): _ListItem()
        class ListItemCustom(var basketCustom: BasketCustomModel): _ListItem()
        class ListItemButtonShare(val note: String, val apiUrl: String): _ListItem()
        class ListItemButtonClean(val note: String, val noteColor: String?, val apiUrl: String, val alert: String, val alertBtnNote: String): _ListItem()
        class ListItemAddCustom(val btnNote: String, val placeholder: String, val addApiUrl: String): _ListItem()
        /**
         * The only subclass that keeps the parsed tags, so only headers can be found by a
         * ListItem_JumpToTag click.
         */
        class ListItemHeader(_tags: List<String>, val title: String, val subtitle: String?, val imgUrl: String?, val shareUrl: String?, val isCircleImg: Boolean): _ListItem(_tags)
        class ListItemQuestionText(val text: String, val placeholder: String, val closeApiUrl: String, val apiUrl: String, val successTitle: String, val successText: String): _ListItem()
        /**
         * A horizontal strip of images; each Item's tag names the header row the list should
         * scroll to.
         */
        class ListItem_JumpToTag(val list: List<Item>): _ListItem() {
            class Item(val imgUrl: String, val tag: String)
        }

    /**
     * Text for the total line: sumNote is always shown, economyNote is optional and appears as a
     * second, lower-cased text after a comma.
     */
    class BasketTotal(val sumNote: String, val economyNote: String?) {
        companion object {
            fun fromJSON(j: JSONObject): BasketTotal {
                // Parsing a total also updates the shared welcome note in UserModel, so every
                // rendList call overwrites it, with whatever getStringOrNull returns when the
                // field is absent.
                UserModel.basketWelcomeNote = j.getStringOrNull("welcome_note")
                return BasketTotal(j.getString("total_sum_note"), j.getStringOrNull("total_economy_note"))
            }
        }
    }

    /**
     * Null until the first rendList on this instance; upUITotal only hides the economy line while
     * it is null.
     */
    private var _total: BasketTotal? = null
    /**
     * Kept so showToast can cancel the previous toast before showing a new one.
     */
    private var _toast: Toast? = null
    /**
     * Used both for the offline banner and for the toast shown when a quantity change is tried
     * offline.
     */
    private val _networkNotAvailableText = "Нет соединения с интернетом,\nдоступен только просмотр списка покупок"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View? {
        return inflater.inflate(R.layout.basket_sheet_fragment, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // In the main section the header gets a top margin; in full-screen mode it gets a left
        // margin instead.
        v_margin_header_top.visibility = if (mode == MODE.MAIN_SECTION) View.VISIBLE else View.GONE
        v_margin_header_left.visibility = if (mode == MODE.FULL_SCREEN) View.VISIBLE else View.GONE

        // Shows the sum saved by the last upUITotal so the header is not blank while the first
        // response is pending.
        val lastBasketTotalSum = UserModel.lastBasketTotalSum
        if (lastBasketTotalSum != null) {
            zUtils.setHtml(v_total_sum, lastBasketTotalSum, false)
        }
        else {
            v_total_sum.text = ""
        }
        // List, empty note and progress stay hidden until rendList or a request decides which one
        // to show.
        v_list_wrapper.visibility = View.GONE
        v_list_empty.visibility = View.GONE
        v_progress_bar.visibility = View.GONE
        // The header toggles the bottom sheet only when the hosting activity implements
        // IBasketBottomSheetActivity; otherwise the click does nothing.
        v_bottom_sheet_header.setOnClickListener {
            (activity as? IBasketBottomSheetActivity)?.let {
                it.toggleBasketBottomSheet()
            }
        }
        v_network_not_available.text = _networkNotAvailableText
        v_network_not_available.visibility = View.GONE
        v_list.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(activity)
            adapter = _adapter
        }
        registerForContextMenu(v_list)

        // On a new instance _total is still null, so this call only hides the economy line until
        // data arrives.
        upUITotal()

        // The import is confirmed first and startLoading runs from its success callback, so the
        // loaded list already includes the imported items.
        if (importHash != null) {
            showProgress()
            zUtils.request("https://api.app.example/basket/importConfirm?token=${zUtils.encode(UserModel.token)}&hash=$importHash",
                VOLLEY_TAG,
                { startLoading() },
                activity,
                { hideProgress() })
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, which picks up basket changes made in other screens.
        startLoading()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels only the requests tagged with this instance's VOLLEY_TAG.
        App.instance!!.cancelPendingRequests(VOLLEY_TAG)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            // Defers the load to the main thread, and the view check skips it when the hint
            // arrives before the layout exists, because startLoading touches views.
            doAsync {
                uiThread {
                    if (view != null) {
                        startLoading()
                    }
                }
            }
        }
    }

    /**
     * Asks the server for share text at apiUrl and offers it through the system share chooser.
     */
    private fun shareBasket(apiUrl: String) {
        showProgress()
        zUtils.request(apiUrl,
            VOLLEY_TAG, { jData ->
                val m = jData.getString("text")
                try {
                    val sendIntent: Intent = Intent(Intent.ACTION_SEND).apply {
                        putExtra(Intent.EXTRA_TEXT, m)
                        type = "text/plain"
                    }
                    val shareIntent = Intent.createChooser(sendIntent, "")
                    activity!!.startActivity(shareIntent)
                } catch (e: Exception) { zUtils.reportAPI(e.toString(), true) }
            }, activity, { hideProgress() })
    }

    private fun cleanBasket(itemClean: ListItemButtonClean) {
        // Nothing is sent unless the user taps the confirm button of the alert; dismissing it
        // leaves the basket untouched.
        requireActivity().alert(itemClean.alert, null) {
            positiveButton(itemClean.alertBtnNote) {
                showProgress()
                // The clean reply is a full basket response, so rendList redraws everything from
                // it.
                zUtils.request("https://api.app.example/basket/clean?${itemClean.apiUrl}",
                    VOLLEY_TAG,
                    { rendList(it) },
                    activity,
                    { hideProgress() })
            }
        }.show()
    }

    private fun showProgress() {
        v_progress_bar.visibility = View.VISIBLE
    }

    private fun hideProgress() {
        v_progress_bar.visibility = View.GONE
    }

    /**
     * This shows the offline banner and then uses one of three sources. Offline, it renders the
     * cached response if there is one. Online with a matching cache, it renders the cache.
     * Online, it then fetches from the server in every case.
     */
    private fun startLoading() {
        Log.d("zz-i", "BasketSheetFragment startLoading()")
        // The banner reflects connectivity at the moment of each load and is hidden again on the
        // next load once online.
        v_network_not_available.visibility = if (zUtils.isNetworkAvailable()) View.GONE else View.VISIBLE
        var basketListResponse = UserModel.basketListResponse
        // Offline with no cached response, the list stays as it was and only a report is sent.
        if (!zUtils.isNetworkAvailable()) {
            val m = "${LOG_TAG} startLoading() network not available"
            zUtils.reportYa(m)
            if (basketListResponse != null) {
                rendList(JSONObject(basketListResponse))
            }
            else {
                zUtils.reportYa("$m basketListResponse is null")
            }
        }
        else if (basketListResponse != null && 185 == UserModel.basketLastVersionCode) {
            rendList(JSONObject(basketListResponse))
        }
        if (zUtils.isNetworkAvailable()) {
            // The marker is written before the request is sent, so a later call accepts the cached
            // response even when this request fails.
            UserModel.basketLastVersionCode = 185
            showProgress()
            zUtils.request(addUrlCoord("https://api.app.example/basket/get?token=${zUtils.encode(UserModel.token)}"),
                VOLLEY_TAG,
                { rendList(it) },
                activity,
                { hideProgress() })
        }
    }

    /**
     * Rebuilds the whole screen from one basket response with "total", "list" and
     * "empty_list_note" fields and caches that response for offline use.
     */
    private fun rendList(jData: JSONObject) {
        // The total is parsed and shown first; a missing "total" object throws here before the
        // list or the cache is touched.
        _total = BasketTotal.fromJSON(jData.getJSONObject("total"))
        upUITotal()

        val jList = jData.getJSONArray("list")
        val n = jList.length()
        // The list is rebuilt from scratch; entries for which _ListItem.fromJSON returns null are
        // skipped, so a response with three entries, one of them malformed, shows two rows.
        _listItems.clear()
        (0 until n).forEach {
            _ListItem.fromJSON(jList.getJSONObject(it))?.let { listItem ->
                _listItems.add(listItem)
            }
        }
        _adapter.notifyDataSetChanged()
        // Exactly one of the list and the empty note is visible, decided by how many rows survived
        // parsing.
        v_list_wrapper.visibility = if (_listItems.size > 0) View.VISIBLE else View.GONE
        v_list_empty.visibility = if (_listItems.size > 0) View.GONE else View.VISIBLE
        zUtils.setHtml(v_list_empty_text, jData.getString("empty_list_note"), false)

        UserModel.basketBadge = jData.getStringOrNull("basket_badge")
        // Stored last, after every required field was read, so a response missing one of them
        // never replaces the cached copy.
        UserModel.basketListResponse = jData.toString()
    }

    private fun showToast(m: String) {
        // Cancelling first stops long toasts from queueing when the user taps repeatedly.
        _toast?.cancel()
        Toast.makeText(activity, m, Toast.LENGTH_LONG).also {
            it.show()
            _toast = it
        }
    }

    /**
     * Writes _total into the header. With sumNote "1200" and economyNote "Saving 300", v_total_sum
     * reads "1200, " and v_total_economy reads "saving 300"; without an economy note the sum has
     * no comma and the economy view is hidden.
     */
    private fun upUITotal() {
        val total = _total
        if (total != null) {
            // Saved so onActivityCreated can show this sum before the next response arrives.
            UserModel.lastBasketTotalSum = total.sumNote

            v_total_sum.text = total.sumNote + ( if (total.economyNote != null) ", " else "")

            if (total.economyNote != null) {
                // toLowerCase uses the default locale.
                v_total_economy.text = total.economyNote.toLowerCase()
                v_total_economy.visibility = View.VISIBLE
            }
            else {
                v_total_economy.visibility = View.GONE
            }
        }
        else {
            v_total_economy.visibility = View.GONE
        }
    }

    /**
     * Sends a request whose reply carries one "custom" model and applies it to the first
     * ListItemCustom row. An empty model removes that row; otherwise the row is replaced, right
     * away or after 350 ms when isRendDelay is set. When no custom row exists, nothing is added.
     * callback runs only on the replace path.
     */
    private fun procBasketCustom(apiUrl: String, isShowProgress: Boolean, isRendDelay: Boolean, callback: ((BasketCustomModel) -> Unit)? = null) {
        if (isShowProgress) {
            showProgress()
        }
        zUtils.request(apiUrl,
            VOLLEY_TAG,
            { BasketCustomModel.fromJSON(it.getJSONObject("custom")).let { basketCustom ->
                if (basketCustom.isEmpty()) {
                    // Only the first custom row is considered, whichever one the request came
                    // from.
                    _listItems.indexOfFirst { it is ListItemCustom }.let {
                        if (it >= 0) {
                            _listItems.removeAt(it)
                            _adapter.notifyItemRemoved(it)
                        }
                    }
                }
                else {
                    // The reply replaces an existing row but never inserts one, so the list needs
                    // at least one custom row for a non-empty reply to show.
                    _listItems.indexOfFirst { it is ListItemCustom }.let {
                        if (it >= 0) {
                            val listItem = ListItemCustom(basketCustom)
                            // The index is taken when the response arrives and is reused 350 ms
                            // later only after a fresh look-up, so list changes in between do no harm.
                            if (isRendDelay) {
                                Handler().postDelayed({
                                    val i = _listItems.indexOfFirst { li -> li is ListItemCustom }
                                    if (i < 0) return@postDelayed
                                    _listItems[i] = listItem
                                    _adapter.notifyItemChanged(i)
                                    callback?.invoke(basketCustom)
                                }, 350)
                            }
                            else {
                                _listItems[it] = listItem
                                _adapter.notifyItemChanged(it)
                                callback?.invoke(basketCustom)
                            }
                        }
                    }
                }
                // The parsed model is the value of the success lambda; the list itself is changed
                // only through the branches above.
                basketCustom
            } },
            activity,
            { if (isShowProgress) hideProgress() })
    }

    /**
     * Inner class so it reads the fragment's _listItems and calls its request helpers directly.
     */
    inner class myListAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        inner class VHDiscount(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val root = itemView.findViewById<LinearLayout>(R.id.v_root)!!
            val banner = itemView.findViewById<ImageView>(R.id.v_banner)!!
            val basketNumCount = itemView.findViewById<TextView>(R.id.v_basket_num_count)!!
            val basketNumInc = itemView.findViewById<ImageView>(R.id.v_basket_num_inc)!!
            val basketNumDec = itemView.findViewById<ImageView>(R.id.v_basket_num_dec)!!
            val basketDel = itemView.findViewById<ImageView>(R.id.v_basket_del)!!
            val title = itemView.findViewById<TextView>(R.id.v_title)!!
            val period = itemView.findViewById<TextView>(R.id.v_period)!!
            val priceValue = itemView.findViewById<TextView>(R.id.v_price_value)!!
            val sum = itemView.findViewById<TextView>(R.id.v_sum)!!
            val oldSum = itemView.findViewById<TextView>(R.id.v_old_sum)!!
            val promo = itemView.findViewById<TextView>(R.id.v_promo)!!
            val dividerTop = itemView.findViewById<LinearLayout>(R.id.v_divider_top)!!
            val dividerBottom = itemView.findViewById<LinearLayout>(R.id.v_divider_bottom)!!
            val basketIsSelectedCheckBox = itemView.findViewById<ImageView>(R.id.v_basket_is_selected_checkbox)!!
        }
        inner class VHHeader(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val title = itemView.findViewById<TextView>(R.id.v_title)!!
            val subtitle = itemView.findViewById<TextView>(R.id.v_subtitle)!!
            val image = itemView.findViewById<ImageView>(R.id.v_image)!!
            val share = itemView.findViewById<ImageView>(R.id.v_share)!!
        }
        inner class VHButtonShare(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val button = itemView.findViewById<TextView>(R.id.v_button)!!
            val topMargin = itemView.findViewById<View>(R.id.v_top_margin)!!
        }
        inner class VHButtonClean(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val button = itemView.findViewById<TextView>(R.id.v_button)!!
            val topMargin = itemView.findViewById<View>(R.id.v_top_margin)!!
        }
        inner class VHAddCustom(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val button = itemView.findViewById<TextView>(R.id.v_button)!!
            val input = itemView.findViewById<EditText>(R.id.v_input_text)!!
        }
        inner class VHCustom(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val text = itemView.findViewById<TextView>(R.id.v_text)!!
            val delBtn = itemView.findViewById<ImageView>(R.id.v_del)!!
            val selected = itemView.findViewById<ImageView>(R.id.v_selected)!!
            val search = itemView.findViewById<ImageView>(R.id.v_search)!!
            val input = itemView.findViewById<EditText>(R.id.v_input)!!
            val saveBtn = itemView.findViewById<TextView>(R.id.v_button_save)!!
            val cancelBtn = itemView.findViewById<TextView>(R.id.v_button_cancel)!!
        }
        inner class VHQuestionText(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val text = itemView.findViewById<TextView>(R.id.v_text)!!
            val placeholder = itemView.findViewById<TextView>(R.id.v_placeholder)!!
            val closeButton = itemView.findViewById<ImageView>(R.id.v_close_button)!!
        }
        inner class VH_JumpToTag(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val scrollView = itemView.findViewById<LinearLayout>(R.id.v_scroll_view)!!
        }

        /**
         * Each view type id must be distinct; TYPE_DISCOUNT is also the fallback in
         * getItemViewType and onCreateViewHolder.
         */
        private val TYPE_HEADER = 1
        private val TYPE_BUTTON_SHARE = 3
        private val TYPE_BUTTON_CLEAN = 4
        private val TYPE_ADD_CUSTOM = 5
        private val TYPE_CUSTOM = 6
        private val TYPE_QUESTION_TEXT = 7
        private val TYPE_JUMP_TO_TAG = 8
        private val TYPE_DISCOUNT = 2

        override fun getItemCount() = _listItems.size

        /**
         * Any item that is not one of the listed subclasses, which here is ListItemDiscount, gets
         * the discount type.
         */
        override fun getItemViewType(position: Int): Int {
            return when (_listItems[position]) {
                is ListItemHeader -> TYPE_HEADER
                is ListItemButtonShare -> TYPE_BUTTON_SHARE
                is ListItemCustom -> TYPE_CUSTOM
                is ListItemButtonClean -> TYPE_BUTTON_CLEAN
                is ListItemAddCustom -> TYPE_ADD_CUSTOM
                is ListItemQuestionText -> TYPE_QUESTION_TEXT
                is ListItem_JumpToTag -> TYPE_JUMP_TO_TAG
                else -> TYPE_DISCOUNT
            }
        }

        /**
         * Inflates the layout for the view type; the final branch builds a discount holder for
         * TYPE_DISCOUNT and any unknown id.
         */
        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            if (viewType == TYPE_HEADER) {
                return VHHeader(LayoutInflater.from(viewGroup.context).inflate(R.layout.basket_list_item_header, viewGroup, false))
            }
            else if (viewType == TYPE_BUTTON_SHARE) {
                return VHButtonShare(LayoutInflater.from(viewGroup.context).inflate(R.layout.basket_list_item_button_share, viewGroup, false))
            }
            else if (viewType == TYPE_BUTTON_CLEAN) {
                return VHButtonClean(LayoutInflater.from(viewGroup.context).inflate(R.layout.basket_list_item_button_clean, viewGroup, false))
            }
            else if (viewType == TYPE_ADD_CUSTOM) {
                return VHAddCustom(LayoutInflater.from(viewGroup.context).inflate(R.layout.basket_list_item_add_custom, viewGroup, false))
            }
            else if (viewType == TYPE_CUSTOM) {
                return VHCustom(LayoutInflater.from(viewGroup.context).inflate(R.layout.basket_list_item_custom, viewGroup, false))
            }
            else if (viewType == TYPE_QUESTION_TEXT) {
                return VHQuestionText(LayoutInflater.from(viewGroup.context).inflate(R.layout.basket_list_item_question_text, viewGroup, false))
            }
            else if (viewType == TYPE_JUMP_TO_TAG) {
                return VH_JumpToTag(LayoutInflater.from(viewGroup.context).inflate(R.layout.basket_list_item_jump_to_tag, viewGroup, false))
            }
            else {
                return VHDiscount(LayoutInflater.from(viewGroup.context).inflate(R.layout.basket_list_item_discount, viewGroup, false))
            }
        }

        override fun onBindViewHolder(vh: RecyclerView.ViewHolder, position: Int) {
            // Each branch re-casts the item with as?, so a holder paired with an item of another
            // class binds nothing instead of throwing.
            if (vh is VHDiscount) {
                (_listItems[position] as? ListItemDiscount)?.let { listItem ->
                    val discount = listItem.discount
                    vh.title.text = discount.productName
                    vh.period.text = discount.period.note
                    // The period color comes from the server and must be a string Color.parseColor
                    // accepts, or binding throws.
                    vh.period.setTextColor(Color.parseColor(discount.period.color))
                    if (discount.price.valueNote != null) {
                        vh.priceValue.text = discount.price.valueNote
                        vh.priceValue.visibility = View.VISIBLE
                    }
                    else {
                        vh.priceValue.visibility = View.GONE
                    }
                    Glide.with(activity!!).load(discount.thumbnailUrl).into(vh.banner)
                    if (discount.promo == null) {
                        vh.promo.visibility = View.GONE
                    }
                    else {
                        vh.promo.visibility = View.VISIBLE
                        vh.promo.text = discount.promo
                    }
                    // Tapping anywhere on the row opens the discount's detail screen by its uid.
                    vh.root.setOnClickListener {
                        startActivity(Intent(requireActivity(), DiscountActivity::class.java).apply {
                            putExtra(IntentExtra.DISCOUNT_UID, discount.uid)
                        })
                    }

                    // Sends the new quantity and selection state of the discount, then redraws the list
                    val fBasketUpdate = { quantity: Int, isActive: Boolean ->
                        if (zUtils.isNetworkAvailable()) {
                            showProgress()
                            zUtils.request("https://api.app.example/basket/update?token=${zUtils.encode(UserModel.token)}&discount_id=${discount.uid}&quantity=$quantity&is_selected=${if (isActive) 1 else 0}",
                                VOLLEY_TAG,
                                { rendList(it) },
                                activity,
                                { hideProgress() })
                        }
                        else {
                            // Offline, no request is sent and the row keeps its old values; only
                            // the offline toast appears.
                            showToast(_networkNotAvailableText)
                        }
                    }

                    // An active item shows a ticked box and a struck-through title.
                    vh.basketNumCount.text = discount.basket.num.toString()
                    vh.basketIsSelectedCheckBox.setImageResource(if (discount.basket.isActive) R.drawable.ic_check_box_black_24dp else R.drawable.ic_check_box_outline_blank_black_24dp)
                    // Holders are reused, so the strike-through bit is set with "or" and
                    // explicitly cleared with "and inv()" rather than left over from a previous
                    // row.
                    vh.title.paintFlags = if (discount.basket.isActive) vh.title.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG else vh.title.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                    if (discount.basket.oldSumNote == null) {
                        vh.oldSum.visibility = View.GONE
                    }
                    else {
                        vh.oldSum.visibility = View.VISIBLE
                        vh.oldSum.text = discount.basket.oldSumNote
                        // The old sum is always struck through when shown.
                        vh.oldSum.paintFlags = vh.oldSum.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    }
                    vh.sum.text = discount.basket.sumNote
                    // Increment sends num + 1 with the selection unchanged; the new number appears
                    // only after rendList redraws from the reply.
                    vh.basketNumInc.setOnClickListener {
                        fBasketUpdate(discount.basket.num + 1, discount.basket.isActive)
                    }
                    vh.basketNumDec.setOnClickListener {
                        // Decrement is ignored at 1, so it never sends quantity 0; removal goes
                        // through basketDel.
                        if (discount.basket.num > 1) {
                            fBasketUpdate(discount.basket.num - 1, discount.basket.isActive)
                        }
                    }
                    vh.basketDel.setOnClickListener {
                        // Online, the row is removed locally before the request returns, and
                        // fBasketUpdate then sends quantity 0; offline, the list is kept and only
                        // the toast appears.
                        if (zUtils.isNetworkAvailable()) _listItems.remove(listItem)
                        _adapter.notifyDataSetChanged()
                        fBasketUpdate(0, discount.basket.isActive)
                    }
                    vh.basketIsSelectedCheckBox.setOnClickListener {
                        // Toggles selection while keeping the current quantity.
                        fBasketUpdate(discount.basket.num, !discount.basket.isActive)
                    }
                    val colorSeparatorDefault = Color.parseColor("#f3f3f3")
                    val colorSeparatorHighlight = Color.parseColor("#e6e6e6")
                    // The top divider uses the darker color at the start of the list and right
                    // after a header, the lighter one between other rows.
                    if (position == 0) {
                        vh.dividerTop.setBackgroundColor(colorSeparatorHighlight)
                    }
                    else if (_listItems[position - 1] is ListItemHeader) {
                        vh.dividerTop.setBackgroundColor(colorSeparatorHighlight)
                    }
                    else {
                        vh.dividerTop.setBackgroundColor(colorSeparatorDefault)
                    }
                    // The bottom divider is hidden only when the next row is another discount, so
                    // between two discounts only the lower row's top divider separates them.
                    if (_listItems.size > position + 1) {
                        if (_listItems[position + 1] is ListItemDiscount) {
                            vh.dividerBottom.visibility = View.GONE
                        }
                        else {
                            vh.dividerBottom.visibility = View.VISIBLE
                        }
                    }
                    else {
                        vh.dividerBottom.visibility = View.VISIBLE
                    }
                }
            }
            else if (vh is VHHeader) {
                (_listItems[position] as? ListItemHeader)?.let { listItem ->
                    vh.title.text = listItem.title
                    // Subtitle, share icon and image each appear only when their field is
                    // non-null, and are hidden otherwise so reused holders do not keep old
                    // content.
                    if (listItem.subtitle != null) {
                        vh.subtitle.visibility = View.VISIBLE
                        vh.subtitle.text = listItem.subtitle
                    }
                    else {
                        vh.subtitle.visibility = View.GONE
                    }
                    if (listItem.shareUrl != null) {
                        vh.share.visibility = View.VISIBLE
                        vh.share.setOnClickListener {
                            // The header's own share URL goes to shareBasket as is, unlike the
                            // share button, which adds it as the query of the export endpoint.
                            shareBasket(listItem.shareUrl)
                        }
                    }
                    else {
                        vh.share.visibility = View.GONE
                    }
                    if (listItem.imgUrl != null) {
                        vh.image.visibility = View.VISIBLE
                        val builder = Glide.with(activity!!)
                            .load(imageUrlCache[listItem.imgUrl] ?: listItem.imgUrl)
                        if (listItem.isCircleImg) {
                            // apply changes the builder's options in place, so the circle crop
                            // still applies when into is called below.
                            builder.apply(RequestOptions.circleCropTransform())
                        }
                        builder.into(vh.image)
                    }
                    else {
                        vh.image.visibility = View.GONE
                    }
                }
            }
            else if (vh is VHButtonShare) {
                (_listItems[position] as? ListItemButtonShare)?.let { buttonShare ->
                    vh.button.text = buttonShare.note
                    vh.button.setOnClickListener {
                        shareBasket("https://api.app.example/basket/export?${buttonShare.apiUrl}")
                    }
                    // Adds space above the button only when it directly follows a discount or the
                    // add-custom row.
                    vh.topMargin.visibility =
                        if (position > 0 && (_listItems[position - 1] is ListItemDiscount || _listItems[position - 1] is ListItemAddCustom)) View.VISIBLE
                        else View.GONE
                }
            }
            else if (vh is VHButtonClean) {
                (_listItems[position] as? ListItemButtonClean)?.let { itemClean ->
                    vh.button.text = itemClean.note
                    // noteColor is optional and falls back to a fixed grey; a value
                    // Color.parseColor rejects throws while binding.
                    vh.button.setTextColor(Color.parseColor(itemClean.noteColor ?: "#666666"))
                    vh.button.setOnClickListener {
                        cleanBasket(itemClean)
                    }
                    vh.topMargin.visibility =
                        if (position > 0 && (_listItems[position - 1] is ListItemDiscount || _listItems[position - 1] is ListItemAddCustom)) View.VISIBLE
                        else View.GONE
                }
            }
            else if (vh is VHAddCustom) {
                (_listItems[position] as? ListItemAddCustom)?.let { addCustom ->
                    vh.button.text = addCustom.btnNote
                    vh.button.setOnClickListener {
                        // Sends the typed text with the add URL, shows progress and applies the
                        // reply after the 350 ms delay through procBasketCustom.
                        procBasketCustom("https://api.app.example/basket/addCustom?${addCustom.addApiUrl}&text_encoded=${zUtils.encode(vh.input.text.toString())}",
                            true, true)
                        // The input is cleared as soon as the request is sent, not when it
                        // succeeds.
                        vh.input.setText("")
                    }
                    vh.input.hint = addCustom.placeholder
                }
            }
            else if (vh is VHCustom) {
                (_listItems[position] as? ListItemCustom)?.let { itemCustom ->
                    val fSetMode = { isEditMode: Boolean ->
                        vh.text.visibility = if (isEditMode) View.GONE else View.VISIBLE
                        vh.delBtn.visibility = if (isEditMode) View.GONE else View.VISIBLE
                        vh.selected.visibility = if (isEditMode) View.GONE else View.VISIBLE
                        vh.search.visibility = if (isEditMode) View.GONE else View.VISIBLE
                        vh.input.visibility = if (isEditMode) View.VISIBLE else View.GONE
                        vh.saveBtn.visibility = if (isEditMode) View.VISIBLE else View.GONE
                        vh.cancelBtn.visibility = if (isEditMode) View.VISIBLE else View.GONE
                    }
                    // Copies the model into the display and edit views; the save label depends on
                    // whether the model still has an addApiUrl, and the strike-through follows
                    // isActive as for discounts.
                    val fSetContent = {
                        vh.text.text = itemCustom.basketCustom.text
                        vh.input.setText(itemCustom.basketCustom.text)
                        vh.saveBtn.text = if (itemCustom.basketCustom.addApiUrl.isNullOrBlank()) "Изменить" else "Добавить"
                        vh.selected.setImageResource(if (itemCustom.basketCustom.isActive) R.drawable.ic_check_box_black_24dp else R.drawable.ic_check_box_outline_blank_black_24dp)
                        vh.text.paintFlags = if (itemCustom.basketCustom.isActive) vh.text.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG else vh.text.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                    }

                    // Every bind starts in display mode, so a recycled holder never keeps an open
                    // editor.
                    fSetMode(false)
                    fSetContent()

                    vh.search.setOnClickListener {
                        Intent(requireActivity(), SearchActivity::class.java).apply {
                            putExtra(IntentExtra.SEARCH_TEXT, itemCustom.basketCustom.text)
                            startActivity(this)
                            // Passing 0 for both animations opens the search screen without a
                            // transition.
                            activity!!.overridePendingTransition(0, 0);
                        }
                    }
                    vh.delBtn.setOnClickListener {
                        // Deleting a custom row also removes a share or clean button placed
                        // directly before it, and no progress bar is shown for this request.
                        zUtils.request("https://api.app.example/basket/deleteCustom?${itemCustom.basketCustom.deleteApiUrl}",
                            VOLLEY_TAG,
                            {
                                // Each step looks the custom row up again because the removal
                                // before it shifts indexes. For [Header, Clean, Share, Custom],
                                // the first step removes Share, the second removes Clean, the
                                // third removes Custom, leaving [Header].
                                _listItems.indexOfFirst { it is ListItemCustom }.let {
                                    if (it > 0 && _listItems[it - 1] is ListItemButtonShare) {
                                        _listItems.removeAt(it - 1)
                                        _adapter.notifyItemRemoved(it - 1)
                                    }
                                }
                                _listItems.indexOfFirst { it is ListItemCustom }.let {
                                    if (it > 0 && _listItems[it - 1] is ListItemButtonClean) {
                                        _listItems.removeAt(it - 1)
                                        _adapter.notifyItemRemoved(it - 1)
                                    }
                                }
                                _listItems.indexOfFirst { it is ListItemCustom }.let {
                                    if (it >= 0) {
                                        _listItems.removeAt(it)
                                        _adapter.notifyItemRemoved(it)
                                    }
                                }
                            },
                            activity,
                            {})
                    }
                    vh.selected.setOnClickListener {
                        // Toggles selection without a render delay; the row is replaced at once
                        // through procBasketCustom.
                        procBasketCustom("https://api.app.example/basket/isSelectCustom?${itemCustom.basketCustom.isSelectedApiUrl}",
                            true,
                            false,
                            { basketCustom ->
                                if (!basketCustom.addApiUrl.isNullOrBlank()) {
                                    // fSetContent reads the bound item, not the reply, so this
                                    // redraw shows the row's stored state.
                                    fSetContent()
                                }
                            })
                    }
                    vh.text.setOnClickListener {
                        // Tapping the text switches the row to the editor and focuses the input.
                        fSetMode(true)
                        vh.input.requestFocus()
                    }
                    vh.cancelBtn.setOnClickListener {
                        fSetMode(false)
                    }
                    vh.saveBtn.setOnClickListener {
                        // Runs after the reply has replaced the row. The reply's model is the
                        // object now held by that row, so clearing addApiUrl and copying the
                        // delete and select URLs from the old model changes the stored row
                        // directly.
                        val fCallback = { basketCustom: BasketCustomModel ->
                            basketCustom.addApiUrl = null
                            basketCustom.deleteApiUrl = itemCustom.basketCustom.deleteApiUrl
                            basketCustom.isSelectedApiUrl = itemCustom.basketCustom.isSelectedApiUrl
                            fSetMode(false)
                            vh.input.setText("")
                        }
                        if (!itemCustom.basketCustom.addApiUrl.isNullOrBlank()) {
                            // A row that still has an addApiUrl is saved by sending that URL with
                            // the "text_encoded" text in it replaced by the encoded input.
                            procBasketCustom(itemCustom.basketCustom.addApiUrl!!.replace("text_encoded", "&text_encoded=${zUtils.encode(vh.input.text.toString())}"), true, true, fCallback)
                        }
                        else {
                            // Without an addApiUrl, the add request is built from the delete query
                            // with the "delete_custom" text removed, which requires deleteApiUrl
                            // to be non-null.
                            procBasketCustom("https://api.app.example/basket/addCustom?text_encoded=${zUtils.encode(vh.input.text.toString())}&${itemCustom.basketCustom.deleteApiUrl!!.replace("delete_custom", "")}", true, true, fCallback)
                        }
                    }
                }
            }
            else if (vh is VHQuestionText) {
                (_listItems[position] as? ListItemQuestionText)?.let { listItem ->
                    val fRemove = {
                        _listItems.indexOf(listItem).let { i ->
                            if (i >= 0) {
                                // indexOf finds the row again at call time, since its position may
                                // have shifted; if it is already gone, nothing happens.
                                _listItems.removeAt(i)
                                _adapter.notifyItemRemoved(i)
                            }
                        }
                    }
                    vh.text.text = listItem.text
                    vh.closeButton.setOnClickListener {
                        // The close icon tells the server first and removes the row only in the
                        // success callback.
                        zUtils.request("https://api.app.example/basket/questionText?${listItem.closeApiUrl}",
                            VOLLEY_TAG,
                            { fRemove() },
                            activity,
                            {})
                    }
                    vh.placeholder.text = listItem.placeholder
                    // Tapping the placeholder shows the success alert and removes the row locally,
                    // with no request.
                    vh.placeholder.setOnClickListener {
                        activity?.alert(listItem.successText, listItem.successTitle)?.show()
                        fRemove()
                    }
                }
            }
            else if (vh is VH_JumpToTag) {
                (_listItems[position] as? ListItem_JumpToTag)?.let { listItem ->
                    vh.scrollView.removeAllViews()
                    // The holder may be reused, so earlier images are removed above and the strip
                    // is rebuilt from this item's list.
                    listItem.list.forEach { item ->
                        ImageView(activity)
                            .also {
                                // Each image is 56 dp square with 8 dp padding on every side,
                                // loaded through imageUrlCache when it has an entry and
                                // circle-cropped.
                                it.layoutParams = LinearLayout.LayoutParams(zUtils.dpToPx(56), zUtils.dpToPx(56))
                                zUtils.dpToPx(8).let { v -> it.setPadding(v, v, v, v) }
                                Glide.with(activity!!)
                                    .load(imageUrlCache[item.imgUrl] ?: item.imgUrl)
                                    .apply(RequestOptions.circleCropTransform())
                                    .into(it)
                                it.setOnClickListener {
                                    // Scrolls to the first row whose tags contain this tag, and
                                    // only headers carry tags; nothing happens when no row matches
                                    // or the holder is not attached to a RecyclerView.
                                    _listItems.indexOfFirst { _listItem -> _listItem._tags.contains(item.tag) }.let { index ->
                                        if (index >= 0) {
                                            (vh.itemView.parent as? RecyclerView)?.smoothScrollToPosition(index)
                                        }
                                    }
                                }
                            }
                            .run {
                                vh.scrollView.addView(this)
                            }
                    }
                }
            }
        }
    }
}
