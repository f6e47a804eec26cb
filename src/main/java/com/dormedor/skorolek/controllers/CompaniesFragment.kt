/*
 * Shows a three-column grid of company cards mixed with full-width cards sent by the server:
 * review prompts, a "need company" prompt, message dialogs, free-text questions and headers with
 * an optional filter. loadData fetches the list from _apiUrl, adding the last known location as
 * lat/lon. It parses each JSON entry through _ListItem.fromJSON and replaces _list, which the span
 * lookup and myListAdapter both read by position. While the fragment is resumed, a timer checks
 * every two seconds whether a location has arrived after a request made without one, and reloads
 * if so. Card actions remove items from _list in place, pin companies, or switch _apiUrl through
 * the header filter and reload.
 */
package com.dormedor.skorolek.controllers

import android.app.Activity
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.afollestad.materialdialogs.MaterialDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.dormedor.skorolek.R
import com.dormedor.skorolek.imageUrlCache
import com.dormedor.skorolek.models.CompanyModel
import com.dormedor.skorolek.models.UserModel
import com.dormedor.skorolek.zUtils
import java.util.Random
import java.util.Timer
import kotlin.concurrent.timer
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.textColor
import org.json.JSONObject

/**
 * _apiUrl is a var because picking a header filter entry replaces it with that entry's URL before
 * reloading.
 */
class CompaniesFragment(
  var _apiUrl: String,
  val _distancesApiUrl: String
) : Fragment() {
  /**
   * Shown by the first loadData call in place of a network request, but only when non-empty; later
   * calls ignore it.
   */
  var _preloadCompanies: List<_ListItem> = listOf()
  /**
   * Random per-instance tag attached to the list requests, so onDestroyView cancels only this
   * fragment's pending requests.
   */
  private val VOLLEY_TAG = Random().nextInt(9999999).toString()
  /**
   * Backing data for the grid. The span lookup, the adapter and the close and pin lambdas all
   * index into it, so each change must be followed by the matching notify call on _adapter.
   */
  private val _list = ArrayList<_ListItem>()
  private val _adapter = myListAdapter()
  /**
   * Stays true until the first loadData call has chosen its branch. After that, every call goes to
   * the network, including pull-to-refresh and filter changes.
   */
  private var _isFirstLoadingData = true
  /**
   * Location sent with this instance's latest request. It is null if none was known then or if the
   * preload was shown. onResume's polling check reads it.
   */
  private var requestLocation: Location? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // Both layouts must provide v_swipe_refresh_layout and v_list, since onActivityCreated and the
    // progress helpers look them up by these IDs.
    return inflater.inflate(
      if (UserModel.isNewDesign) R.layout.companies_fragment_v2 else R.layout.companies_fragment,
      container,
      false
    )
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    requireView().findViewById<SwipeRefreshLayout>(R.id.v_swipe_refresh_layout).let {
      it.setColorSchemeResources(R.color.primaryColor)
      it.setOnRefreshListener {
        loadData()
      }

      // The spinner starts hidden just above the top edge (offset by minus its own diameter) and
      // settles 24dp down when shown.
      it.setProgressViewOffset(
        false,
        -it.progressCircleDiameter,
        zUtils.dpToPx(24)
      )
    }

    requireView().findViewById<RecyclerView>(R.id.v_list).let {
      // Tells RecyclerView that adapter changes never resize the list view itself, so item updates
      // do not force a layout of its parent.
      it.setHasFixedSize(true)

      val layoutManager = GridLayoutManager(activity, 3)
      // Company cards take one of three columns and every other item type fills a whole row.
      // Example: a header followed by 5 companies lays out as a full-width header, then a row of
      // 3, then a row of 2.
      layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
          // Reads _list directly, so _list must already hold the data the adapter was last
          // notified about whenever layout runs.
          val item = _list[position]

          val _spanCount = 3
          return when (item) {
            is ListItem_Company -> 1
            is ListItem_ASReview -> _spanCount
            is ListItem_NeedCompany -> _spanCount
            is ListItem_MessageDialog -> _spanCount
            is ListItem_QuestionText -> _spanCount
            is ListItem_Header -> _spanCount
            else -> 1
          }
        }
      }

      it.layoutManager = layoutManager
      it.adapter = _adapter
    }

    // Initial load, which shows _preloadCompanies instead of fetching when that list is non-empty.
    loadData()
  }

  /**
   * Each resume cancels the old timer before starting a fresh one, because locationTimer is a
   * single companion field shared by every instance. timer() with a zero initial delay runs the
   * first check at once on its own background thread, then repeats every 2000 ms.
   */
  override fun onResume() {
    // Reloads the list once a location becomes available after a request made without one
    val checkLocation = {
      if (requestLocation == null && UserModel.lastLocation != null) {
        // The timer thread must not touch views, so the reload is posted to the UI thread. The
        // check keeps firing every two seconds until a loadData request stores a non-null
        // requestLocation.
        activity?.runOnUiThread { loadData() }
      }
    }

    // Cancelling first keeps at most one polling timer alive at any moment.
    locationTimer?.cancel()
    locationTimer = timer(initialDelay = 0, period = 1000 * 2) {
      checkLocation()
    }

    super.onResume()
  }

  override fun onPause() {
    // Stops polling while the fragment is not visible; onResume starts it again.
    locationTimer?.cancel()
    super.onPause()
  }

  override fun onDestroyView() {
    // Drops this fragment's queued list requests so their callbacks do not touch the destroyed
    // view.
    App.instance!!.cancelPendingRequests(VOLLEY_TAG)
    super.onDestroyView()
  }

  fun loadData() {
    // The preload path sends no request and leaves requestLocation null. If a location is known,
    // the next timer tick therefore calls loadData again, which now fetches from the network
    // because the first-load flag is cleared.
    if (_isFirstLoadingData && _preloadCompanies.isNotEmpty()) {
      _list.clear()
      _list.addAll(_preloadCompanies)

      _adapter.notifyDataSetChanged()
    } else {
      showProgress()
      // Both fields get the same snapshot: the companion copy is shared across instances, while
      // requestLocation is what this instance's timer check compares against.
      lastRequestLocation = UserModel.lastLocation
      requestLocation = lastRequestLocation
      // Parameters are appended with '&', so _apiUrl is expected to already carry a query string.
      // Example: "…?a=1" with a location at 55.75, 37.61 becomes "…?a=1&lat=55.75&lon=37.61". With
      // no location, the URL is used unchanged.
      val apiUrl = lastRequestLocation?.let {
        _apiUrl + "&lat="+it.latitude +"&lon="+it.longitude
      } ?: _apiUrl
      // The lambda that parses the reply replaces the list. The lambda passed last hides the
      // spinner.
      zUtils.request(apiUrl,
        VOLLEY_TAG,
        { jData ->
          val jList = jData.getJSONArray("list")
          val items = ArrayList<_ListItem>()
          for (i in 0 until jList.length()) {
            // Entries with an unknown _type come back as null and are skipped, while a known entry
            // missing a required key throws JSONException from org.json.
            val item = _ListItem.fromJSON(jList.getJSONObject(i))
            item?.let({items.add(it)})
          }
          // The whole list is swapped in one step, so a full notifyDataSetChanged is used instead
          // of per-item notifications.
          _list.clear()
          _list.addAll(items)
          _adapter.notifyDataSetChanged()
        }, activity, {
          hideProgress()
        })
    }
    // Cleared on both paths, so the preload is shown at most once per instance.
    _isFirstLoadingData = false
  }

  /**
   * Common base for grid cells. The span lookup and the adapter choose layout and binding by
   * checking the concrete subclass.
   */
  abstract class _ListItem {
    companion object {
      fun fromJSON(j: JSONObject): _ListItem? {
        // Maps the _type tag to a subclass. Only the else branch yields null; the getString and
        // getJSONObject calls in the other branches throw when a key is missing.
        return when(j.getString("_type")) {
          "as_review" -> {
            ListItem_ASReview(
              j.getString("img_url"),
              j.getString("question"),
              j.getString("close_api_url"),
              ListItem_ASReview.Btn.fromJSON(j.getJSONObject("yes")),
              ListItem_ASReview.Btn.fromJSON(j.getJSONObject("no"))
            )
          }
          "company" -> {
           ListItem_Company(
             CompanyModel.fromJSON(j.getJSONObject("company"))
           )
          }
          "need_company" -> {
            ListItem_NeedCompany(
              j.getString("text"),
              j.getString("api_url"),
              j.getString("q"),
              j.getString("btn_send"),
              j.getString("btn_cancel")
            )
          }
          "message_dialog" -> {
            ListItem_MessageDialog.fromJSON(j)
          }
          "question_text" -> {
            ListItem_QuestionText.fromJSON(j)
          }
          "header" -> {
            ListItem_Header.fromJSON(j)
          }
          else -> null
        }
      }
    }
  }

  /**
   * Review card: a question with two answers, each answer carrying a follow-up question that has
   * its own two sub-answers.
   */
  class ListItem_ASReview(val imgUrl: String,
                          val question: String,
                          val closeApiUrl: String,
                          val btnYes: Btn,
                          val btnNo: Btn
  ): _ListItem() {
    class Btn(val note: String,
              val imgUrl: String,
              val question: String,
              val subBtnYes: SubBtn,
              val subBtnNo: SubBtn) {
      class SubBtn(val note: String, val reportApiUrl: String) {
        companion object {
          fun fromJSON(j: JSONObject): SubBtn {
            return SubBtn(j.getString("note"), j.getString("report_api_url"))
          }
        }
      }
      companion object {
        fun fromJSON(j: JSONObject): Btn {
          return Btn(
            j.getString("note"),
            j.getString("img_url"),
            j.getString("question"),
            SubBtn.fromJSON(j.getJSONObject("yes")),
            SubBtn.fromJSON(j.getJSONObject("no"))
          )
        }
      }
    }
  }

  class ListItem_Company(val company: CompanyModel): _ListItem() {}

  class ListItem_NeedCompany(val text: String,
                             val apiUrl: String,
                             val q: String, val btnSend: String, val bntCancel: String
  ): _ListItem() {}

  /**
   * Either button may be absent. isNull is true both for a missing key and for an explicit JSON
   * null, so both cases give a null button, which onBindViewHolder hides.
   */
  class ListItem_MessageDialog(val text: String,
                               val closeApiUrl: String,
                               val rightButton: Btn?,
                               val leftButton: Btn?
  ): _ListItem() {
    companion object {
      fun fromJSON(j: JSONObject): ListItem_MessageDialog {
        return ListItem_MessageDialog(
          j.getString("text"),
          j.getString("close_api_url"),
          if(!j.isNull("right_button")) Btn.fromJSON(j.getJSONObject("right_button")) else null,
          if(!j.isNull("left_button")) Btn.fromJSON(j.getJSONObject("left_button")) else null
        )
      }
    }
    class Btn(val note: String,
              val apiUrl: String,
              val modalTitle: String,
              val modalText: String,
              val modalButtonNote: String
    ) {
      companion object {
        fun fromJSON(j: JSONObject): Btn {
          return Btn(
            j.getString("note"),
            j.getString("api_url"),
            j.getString("modal_title"),
            j.getString("modal_text"),
            j.getString("modal_button_note")
          )
        }
      }
    }
  }

  class ListItem_QuestionText(
    val text: String,
    val placeholder: String,
    val closeApiUrl: String,
    val apiUrl: String,
    val successTitle: String,
    val successText: String): _ListItem() {
    companion object {
      fun fromJSON(j: JSONObject): ListItem_QuestionText {
        return ListItem_QuestionText(
          j.getString("text"),
          j.getString("placeholder"),
          j.getString("close_api_url"),
          j.getString("api_url"),
          j.getString("success_title"),
          j.getString("success_text")
        )
      }
    }
  }

  class ListItem_Header(val title: String, val filter: Filter?): _ListItem() {
    /**
     * selectedIndex must lie within 0 until list.size, or the init block throws
     * IndexOutOfBoundsException. Example: three entries with selected_index 1 start with the
     * second entry selected.
     */
    class Filter(val list: List<ListItem>, val dialogTitle: String, selectedIndex: Int) {
      var selectedItem: ListItem
      init {
        selectedItem = list[selectedIndex]
      }
      class ListItem(val title: String, val apiUrl: String) {
        /**
         * The selection dialog passes these objects to MaterialDialog.items, which displays each
         * entry by its string form, so the title is what the user sees.
         */
        override fun toString(): String {
          return title
        }
      }
      companion object {
        fun fromJSON(j: JSONObject): Filter? {
          val list = ArrayList<ListItem>()
          for (i in 0 until j.getJSONArray("list").length()) {
            val jItem = j.getJSONArray("list").getJSONObject(i)
            list.add(
              ListItem(
                jItem.getString("title"),
                jItem.getString("api_url")
              )
            )
          }

          // An empty list yields no filter, and the header then renders as a plain title.
          // dialog_title and selected_index are read only when entries exist.
          return if (list.isEmpty())
            null
          else
            Filter(list, j.getString("dialog_title"), j.getInt("selected_index"))
        }
      }
    }

    companion object {
      fun fromJSON(j: JSONObject): ListItem_Header {
        return ListItem_Header(
          j.getString("title"),
          if (!j.isNull("filter"))
            Filter.fromJSON(j.getJSONObject("filter"))
          else
            null
        )
      }
    }
  }

  inner class myListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The codes only need to be distinct. getItemViewType produces them and onCreateViewHolder
     * switches on the same values.
     */
    private var TYPE_AS_REVIEW = 0
    private val TYPE_COMPANY   = 1
    private val TYPE_NEED_COMPANY   = 2
    private val TYPE_MESSAGE_DIALOG = 4
    private val TYPE_QUESTION_TEXT  = 5
    private val TYPE_HEADER         = 6

    /**
     * An unknown subclass is reported and treated as a company. onBindViewHolder has no branch for
     * it, so its holder stays unbound.
     */
    override fun getItemViewType(position: Int): Int {
      val item = _list[position]
      return when (item) {
        is ListItem_ASReview -> TYPE_AS_REVIEW
        is ListItem_Company -> TYPE_COMPANY
        is ListItem_NeedCompany -> TYPE_NEED_COMPANY
        is ListItem_MessageDialog -> TYPE_MESSAGE_DIALOG
        is ListItem_QuestionText -> TYPE_QUESTION_TEXT
        is ListItem_Header -> TYPE_HEADER
        else -> {
          zUtils.reportAPI("CompaniesVerticalFragment несуществующий тип в getItemViewType", true)
          TYPE_COMPANY
        }
      }
    }

    /**
     * Inflates the layout for each code. The company layout follows the same design flag as the
     * fragment's own layout.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
      return when(viewType) {
        TYPE_AS_REVIEW -> {
          ASReviewViewHolder(
            LayoutInflater.from(viewGroup.context).inflate(R.layout.as_review, viewGroup, false)
          )
        }
        TYPE_NEED_COMPANY -> {
          NeedCompanyViewHolder(
            LayoutInflater.from(viewGroup.context).inflate(R.layout.companies_need_company, viewGroup, false)
          )
        }
        TYPE_COMPANY -> {
          CompanyViewHolder(LayoutInflater.from(viewGroup.context).inflate(
            if (UserModel.isNewDesign) R.layout.companies_fragment_item_v2 else R.layout.companies_fragment_item,
            viewGroup, false)
          )
        }
        TYPE_MESSAGE_DIALOG -> {
          MessageDialogViewHolder(
            LayoutInflater.from(viewGroup.context).inflate(R.layout.companies_message_dialog, viewGroup, false)
          )
        }
        TYPE_QUESTION_TEXT -> {
          QuestionTextViewHolder(
            LayoutInflater.from(viewGroup.context).inflate(R.layout.companies_question_text, viewGroup, false)
          )
        }
        TYPE_HEADER -> {
          HeaderViewHolder(
            LayoutInflater.from(viewGroup.context).inflate(R.layout.companies_header, viewGroup, false)
          )
        }
        else -> {
          zUtils.reportAPI("CompaniesVerticalFragment несуществующий viewType в onCreateViewHolder", true)
          // An unrecognised code is reported and falls back to the older company layout.
          CompanyViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.companies_fragment_item, viewGroup, false))
        }
      }
    }

    override fun getItemCount(): Int {
      return _list.size
    }

    /**
     * Every branch first checks the holder class; on a mismatch it reports and returns, leaving
     * the holder showing its previous content. All texts, visibilities and listeners are set on
     * every bind because holders are recycled across items.
     */
    override fun onBindViewHolder(vh: RecyclerView.ViewHolder, position: Int) {
      val item = _list[position]

      when(item) {
        is ListItem_Company -> {
          if(vh !is CompanyViewHolder) {
            zUtils.reportAPI("CompaniesVerticalFragment неверный тип компании в onBindViewHolder", true)
            return
          }
          val company = item.company
          // A company counts as pinned when pinTime is above zero. togglePin flips that state:
          // pinning stores the current time in epoch seconds cast to Int, and unpinning stores 0.
          val isPinned = company.pin.pinTime > 0
          // notifyItemChanged looks the item up by indexOf at click time, because removals of
          // other cards may have shifted its position since this bind. The rebind then recomputes
          // isPinned from the new pinTime.
          val togglePin = {
            company.pin.pinTime = if (isPinned) 0 else (System.currentTimeMillis() / 1000).toInt()
            notifyItemChanged(_list.indexOf(item))
          }

          vh.linearRoot.setOnLongClickListener {
            togglePin()
            true
          }
          vh.pinIconWrapper.setOnClickListener { togglePin() }

          // Both branches set visibility, so a recycled holder never keeps a note from an earlier
          // company.
          if(company.newNote != null) {
            vh.newNote.text = company.newNote
            vh.newNote.visibility = View.VISIBLE
          }
          else
            vh.newNote.visibility = View.GONE

          if(company.distanceNoteShort != null) {
            vh.distanceText.text = company.distanceNoteShort
            vh.distanceText.visibility = View.VISIBLE
          }
          else
            vh.distanceText.visibility = View.GONE

          vh.promo.text = company.promo
          vh.title.text = company.name

          // Both states use the same star icon; only the tint differs (blue when pinned, grey when
          // not).
          if(isPinned) {
            vh.pinIcon.setImageResource(R.drawable.ic_star_black_24dp)
            vh.pinIcon.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.md_blue_500))
          } else {
            vh.pinIcon.setImageResource(R.drawable.ic_star_black_24dp)
            vh.pinIcon.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.md_grey_300))
          }

          // A cached mapping for the logo URL takes precedence over the URL itself. Logos are
          // drawn with 16dp rounded corners.
          Glide.with(requireActivity())
            .load(imageUrlCache[company.logoUrl] ?: company.logoUrl)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(zUtils.dpToPx(16))))
            .into(vh.logo)

          // Opens the company through showCompany, which decides between a catalog request, a
          // dialog and CompanyActivity.
          vh.linearRoot.setOnClickListener { showCompany(requireActivity(), company) }
          return
        }
        is ListItem_ASReview -> {
          if(vh !is ASReviewViewHolder) {
            zUtils.reportAPI("CompaniesVerticalFragment неверный тип отзыва в onBindViewHolder", true)
            return
          }

          // Removes the card and animates its removal. This looks up the item's current position.
          val closeReview = {
            val pos = _list.indexOf(item)
            if (pos >= 0) {
              _list.removeAt(pos)
              notifyItemRemoved(pos)
            }
          }
          // Replaces the question with the follow-up of the chosen answer
          val showAnswer = { btn: ListItem_ASReview.Btn ->
            Glide.with(requireContext()).load(btn.imgUrl).into(vh.img)
            vh.title.text = btn.question
            vh.btnYes.text = btn.subBtnYes.note
            vh.btnYes.setOnClickListener { closeReview() }
            vh.btnNo.text = btn.subBtnNo.note
            vh.btnNo.setOnClickListener { closeReview() }
          }

          // Every bind resets image, text and listeners to the first question. showAnswer only
          // changes the views and not the item, so a card scrolled away and rebound shows its
          // first question again.
          Glide.with(requireContext())
            .load(item.imgUrl)
            .into(vh.img)

          vh.title.text = item.question
          vh.btnYes.text = item.btnYes.note
          vh.btnYes.setOnClickListener { showAnswer(item.btnYes) }
          vh.btnNo.text = item.btnNo.note
          vh.btnNo.setOnClickListener { showAnswer(item.btnNo) }
          vh.closeButton.setOnClickListener { closeReview() }
          return
        }
        is ListItem_NeedCompany -> {
          if(vh !is NeedCompanyViewHolder) {
            zUtils.reportAPI("CompaniesVerticalFragment неверный тип 'Нет вашей компании?' в onBindViewHolder", true)
            return
          }
          vh.text.text = item.text
          // Tapping opens a dialog with the item's question, an input field, and send and cancel
          // labels taken from the item.
          vh.root.setOnClickListener {
            MaterialDialog.Builder(requireActivity())
              .content(item.q)
              .input("", "") { _, _ -> }
              .positiveText(item.btnSend)
              .negativeText(item.bntCancel)
              .show()
          }
          return
        }
        is ListItem_MessageDialog -> {
          if (vh !is MessageDialogViewHolder) {
            zUtils.reportAPI("CompaniesVerticalFragment неверный тип 'MessageDialogViewHolder' в onBindViewHolder", true)
            return
          }

          // Same removal as the other cards: the current position is looked up, and the pos >= 0
          // guard ignores a second tap after the card is gone.
          val closeDialog = {
            val pos = _list.indexOf(item)
            if (pos >= 0) {
              _list.removeAt(pos)
              notifyItemRemoved(pos)
            }
          }
          val showModal = { btn: ListItem_MessageDialog.Btn ->
            MaterialDialog.Builder(requireActivity())
              .title(btn.modalTitle)
              .content(btn.modalText)
              .positiveText(btn.modalButtonNote)
              .show()
          }

          vh.text.text = item.text
          vh.closeButton.setOnClickListener { closeDialog() }

          // A present button removes the card first and then opens a modal with that button's
          // title, text and button label. An absent button is hidden.
          if(item.rightButton != null) {
            vh.btnRight.text = item.rightButton.note
            vh.btnRight.visibility = View.VISIBLE
            vh.btnRight.setOnClickListener {
              closeDialog()
              showModal(item.rightButton)
            }
          } else {
            vh.btnRight.visibility = View.GONE
          }

          if(item.leftButton != null) {
            vh.btnLeft.text = item.leftButton.note
            vh.btnLeft.visibility = View.VISIBLE
            vh.btnLeft.setOnClickListener {
              closeDialog()
              showModal(item.leftButton)
            }
          }
          else {
            vh.btnLeft.visibility = View.GONE
          }
          return
        }
        is ListItem_QuestionText -> {
          if (vh !is QuestionTextViewHolder) {
            zUtils.reportAPI("CompaniesVerticalFragment неверный тип 'QuestionTextViewHolder' в onBindViewHolder", true)
            return
          }

          // Logged on every bind, so scrolling the card back into view logs it again.
          zUtils.reportYa("$LOG_TAG ListItem_QuestionText show")

          val closeQuestion = {
            val pos = _list.indexOf(item)
            if (pos >= 0) {
              _list.removeAt(pos)
              notifyItemRemoved(pos)
            }
          }

          vh.text.text = item.text
          vh.closeButton.setOnClickListener { closeQuestion() }
          vh.placeholder.text = item.placeholder
          // Tapping the placeholder opens an input dialog. On submit, the card is removed and a
          // second dialog shows the success title and text.
          vh.placeholder.setOnClickListener {
            MaterialDialog.Builder(requireActivity())
              .content(item.text)
              .input(item.placeholder, "") { _, _ ->
                closeQuestion()
                MaterialDialog.Builder(requireActivity())
                  .title(item.successTitle)
                  .content(item.successText)
                  .show()
              }
              .show()
          }
          return
        }
        is ListItem_Header -> {
          if (vh !is HeaderViewHolder) {
            zUtils.reportAPI("CompaniesVerticalFragment неверный тип 'ListItem_Header' в onBindViewHolder", true)
            return
          }

          when {
            // Plain header in black with no background. The empty listener replaces any filter
            // listener a recycled holder may still carry.
            item.filter == null || item.filter.list.isEmpty() -> {
              vh.filterIcon.visibility = View.GONE
              vh.title.text = item.title
              vh.title.textColor = Color.parseColor("#000000")
              vh.title.backgroundResource = 0
              vh.root.setOnClickListener { }
            }
            else -> {
              // With a filter, the header shows the selected entry's title in blue over a dotted
              // background, plus the filter icon.
              val filter = item.filter
              vh.title.text = filter.selectedItem.title
              vh.title.textColor = ContextCompat.getColor(requireContext(), R.color.md_blue_500)
              vh.title.backgroundResource = R.drawable.companies_header_dotted
              vh.filterIcon.visibility = View.VISIBLE
              vh.root.setOnClickListener {
                // The single-choice list preselects the current entry. Picking one stores it,
                // switches _apiUrl to its URL and reloads from the network, since the first-load
                // flag is already cleared. Returning true accepts the choice.
                MaterialDialog.Builder(requireActivity())
                  .title(filter.dialogTitle)
                  .items(filter.list)
                  .itemsCallbackSingleChoice(filter.list.indexOf(filter.selectedItem)) { _, _, which, _ ->
                    filter.selectedItem = filter.list[which]
                    _apiUrl = filter.selectedItem.apiUrl
                    loadData()
                    true
                  }
                  .show()
              }
            }
          }
          return
        }
      }
    }

    inner class ASReviewViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
      /**
       * The !! makes holder creation throw NullPointerException if the inflated layout lacks any
       * of these IDs.
       */
      val img : ImageView = itemView.findViewById<ImageView>(R.id.v_img)!!
      val title : TextView = itemView.findViewById<TextView>(R.id.v_title)!!
      val btnYes : TextView = itemView.findViewById<TextView>(R.id.v_btn_yes)!!
      val btnNo : TextView = itemView.findViewById<TextView>(R.id.v_btn_no)!!
      val closeButton : ImageView = itemView.findViewById<ImageView>(R.id.v_close_button)!!
    }

    inner class CompanyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
      /**
       * Both company layouts (v2 and the older one) must define every ID read here.
       */
      val linearRoot : LinearLayout = itemView.findViewById<LinearLayout>(R.id.v_root)!!
      val title : TextView = itemView.findViewById<TextView>(R.id.v_title)!!
      val logo : ImageView = itemView.findViewById<ImageView>(R.id.v_logo)!!
      val distanceText : TextView = itemView.findViewById<TextView>(R.id.v_distance_text)!!
      val promo : TextView = itemView.findViewById<TextView>(R.id.v_promo)!!
      val pinIcon : ImageView = itemView.findViewById<ImageView>(R.id.v_pin_icon)!!
      val pinIconWrapper : LinearLayout = itemView.findViewById<LinearLayout>(R.id.v_pin_icon_wrapper)!!
      val newNote : TextView = itemView.findViewById<TextView>(R.id.v_new_note)!!
    }

    inner class NeedCompanyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
      val root : LinearLayout = itemView.findViewById<LinearLayout>(R.id.v_root)!!
      val text : TextView = itemView.findViewById<TextView>(R.id.v_text)!!
    }

    inner class MessageDialogViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
      val text : TextView = itemView.findViewById<TextView>(R.id.v_text)!!
      val btnRight : TextView = itemView.findViewById<TextView>(R.id.v_btn_right)!!
      val btnLeft : TextView = itemView.findViewById<TextView>(R.id.v_btn_left)!!
      val closeButton : ImageView = itemView.findViewById<ImageView>(R.id.v_close_button)!!
    }

    inner class QuestionTextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
      val text : TextView = itemView.findViewById<TextView>(R.id.v_text)!!
      val placeholder : TextView = itemView.findViewById<TextView>(R.id.v_placeholder)!!
      val closeButton : ImageView = itemView.findViewById<ImageView>(R.id.v_close_button)!!
    }

    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
      val root : View = itemView.findViewById<View>(R.id.v_root)!!
      val title : TextView = itemView.findViewById<TextView>(R.id.v_title)!!
      val filterIcon : ImageView = itemView.findViewById<ImageView>(R.id.v_filter_icon)!!
    }
  }

  private fun showProgress() {
    // Skips the request for a spinner when the view has none or one is already spinning, for
    // example during a pull gesture. Posting defers setRefreshing to the view's message queue, and
    // the view is looked up again inside the runnable because the runnable runs later.
    if(
      requireView().findViewById<SwipeRefreshLayout>(R.id.v_swipe_refresh_layout) != null
      &&
      !requireView().findViewById<SwipeRefreshLayout>(R.id.v_swipe_refresh_layout).isRefreshing
    ) {
      requireView().findViewById<SwipeRefreshLayout?>(R.id.v_swipe_refresh_layout)?.post(Runnable {
        requireView().findViewById<SwipeRefreshLayout?>(R.id.v_swipe_refresh_layout)?.let {
          it.setRefreshing(true)
        }
      })
    }
  }

  private fun hideProgress() {
    // Runs from the completion lambda of loadData's request.
    requireView().findViewById<SwipeRefreshLayout>(R.id.v_swipe_refresh_layout).setRefreshing(false)
  }

  companion object {
    const val LOG_TAG = "CompaniesVerticalFragment"

    /**
     * One timer for the whole class; each onResume replaces it and each onPause cancels it.
     */
    private var locationTimer: Timer? = null

    /**
     * Shared by all instances. Each fragment's reload check uses its own requestLocation instead.
     */
    var lastRequestLocation: Location? = null

    /**
     * Three outcomes. Example: noDiscountsText set and catalogsApiUrl set leads to a catalog
     * request behind a progress dialog. noDiscountsText set and no catalog URL leads to the
     * no-discounts dialog. noDiscountsText null opens CompanyActivity.
     */
    fun showCompany(activity: Activity, company: CompanyModel) {
      if(company.noDiscountsText != null) {
        if(company.catalogsApiUrl != null) {
          val alert = MaterialDialog.Builder(activity)
            .content("Загрузка..")
            .progress(true, 0)
            .show()

          // The progress dialog is dismissed by the lambda passed last, which runs as the
          // request's completion step.
          zUtils.request(
            company.catalogsApiUrl,
            "load_catalogs",
            { },
            activity,
            { alert.dismiss() })
        } else {
          showNoDiscountsDialog(activity, company.name, company.logoUrl, company.noDiscountsText)
        }
      } else {
        activity.startActivity(CompanyActivity.prepIntent(activity, company))
      }
    }

    /**
     * A placeholder icon makes the dialog create its icon view. build() comes before show() so
     * Glide can load the circle-cropped logo into iconView, using the cached URL when one exists.
     */
    fun showNoDiscountsDialog(activity: Activity, companyName: String, companyLogoUrl: String, text: String) {
      MaterialDialog.Builder(activity)
        .title(companyName)
        .content(text)
        .icon(ContextCompat.getDrawable(activity, R.drawable.ic_add_black_24dp)!!)
        .limitIconToDefaultSize()
        .positiveText("ОК")
        .build()
        .also {
          Glide.with(activity)
            .load(imageUrlCache[companyLogoUrl] ?: companyLogoUrl)
            .apply(RequestOptions.circleCropTransform())
            .into(it.iconView)
          it.show()
        }
    }
  }
}
