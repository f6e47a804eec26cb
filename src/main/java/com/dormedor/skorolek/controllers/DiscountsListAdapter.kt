/*
 * Drives a RecyclerView feed of discounts, cashback offers, headers, text rows, image banners and
 * Yandex ads, paged from a JSON API. loadDiscounts fetches a page or takes a Preload. upUIList
 * turns each JSON entry into a _DiscountsListItem through fromJSON, appends it to
 * _discountsListItems and starts any ad loads. onBindViewHolder renders each item and asks for the
 * next page when the user nears the end. One extra footer row, the loading indicator, always
 * follows the last item. _discountsListNextPageUrl, _isDiscountsListLoading and _lastDiscountsNum
 * together decide whether another page may be requested and which response is still current.
 */
package com.dormedor.skorolek.controllers

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.SwitchCompat
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.yandex.mobile.ads.AdEventListener
import com.yandex.mobile.ads.AdRequest
import com.yandex.mobile.ads.AdRequestError
import com.yandex.mobile.ads.AdSize
import com.yandex.mobile.ads.AdView
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.nativeads.NativeAdLoader
import com.yandex.mobile.ads.nativeads.NativeAdLoaderConfiguration
import com.yandex.mobile.ads.nativeads.NativeAppInstallAd
import com.yandex.mobile.ads.nativeads.NativeContentAd
import com.yandex.mobile.ads.nativeads.NativeGenericAd
import com.yandex.mobile.ads.nativeads.template.HorizontalOffset
import com.yandex.mobile.ads.nativeads.template.NativeBannerView
import com.yandex.mobile.ads.nativeads.template.SizeConstraint
import com.yandex.mobile.ads.nativeads.template.appearance.BannerAppearance
import com.yandex.mobile.ads.nativeads.template.appearance.ImageAppearance
import com.yandex.mobile.ads.nativeads.template.appearance.NativeTemplateAppearance
import com.yandex.mobile.ads.nativeads.template.appearance.TextAppearance
import com.dormedor.skorolek.R
import com.dormedor.skorolek.getImageUrlCache
import com.dormedor.skorolek.getStringOrNull
import com.dormedor.skorolek.models.CashbackModel
import com.dormedor.skorolek.models.DiscountModel
import com.dormedor.skorolek.models.UserModel
import com.dormedor.skorolek.zUtils

import org.json.JSONArray
import org.json.JSONObject

/**
 * The activity is the context for Toasts, Glide, banner AdViews and screen launches. The wrapper
 * supplies the request tag and the progress indicator the host shows during a clearing load.
 */
class DiscountsListAdapter(
  internal val _activity: Activity,
  internal val wrapper: IWrapper
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  internal val LOG_TAG = "DiscountsListAdapter"
  /**
   * Holds the items only; adapter positions match indices here, and position size is the loading
   * footer.
   */
  internal val _discountsListItems = ArrayList<_DiscountsListItem>()
  /**
   * Remembered so that loadDiscounts(null, …) and the pinned-toggle flow can restart from the
   * first page.
   */
  private var _discountsListFirstPageApiUrl: String? = null
  /**
   * Null means there is no further page, which stops paging and hides the footer spinner.
   */
  private var _discountsListNextPageUrl: String? = null
  /**
   * Set when a request starts and cleared only by the newest request's second callback; while
   * true, onBindViewHolder does not request another page.
   */
  private var _isDiscountsListLoading = false

  /**
   * Sequence number of the most recent request; callbacks carrying an older number are ignored, so
   * a slow earlier page cannot land after a reload.
   */
  private var _lastDiscountsNum: Int = 0
  /**
   * The last Toast shown, kept so the next one can cancel it instead of queueing behind it.
   */
  private var _toast: Toast? = null

  /**
   * Sent with every request as is_pinned=1 or 0. It is reread from UserModel on each clearing load
   * and changed by the toggle row.
   */
  var _isPinned = UserModel.isPinnedCompanies()

  /**
   * An already fetched page: the item array and the raw next_page text, which upUIList treats in
   * the same way as a network response.
   */
  class Preload(val jList: JSONArray, val jNextPage: String)

  /**
   * With isClear the list is emptied and redrawn first, and a non-null apiUrl becomes the new
   * first-page URL. With a preload no request is made, and neither the loading flag nor the
   * progress indicator is touched.
   */
  fun loadDiscounts(apiUrl: String?, isClear: Boolean, preload: Preload? = null) {
    if (isClear) {
      _discountsListItems.clear()
      notifyDataSetChanged()
      if (apiUrl != null) {
        _discountsListFirstPageApiUrl = apiUrl
      }
      _isPinned = UserModel.isPinnedCompanies()
    }

    // The preload path returns before the sequence number is bumped, so a request already in
    // flight can still deliver its page afterwards.
    if (null != preload) {
      upUIList(preload.jList, preload.jNextPage, isClear)
      return
    }

    // A null apiUrl falls back to the stored first-page URL. If neither exists, the problem is
    // reported and a RuntimeException is thrown.
    val url: String = apiUrl ?: _discountsListFirstPageApiUrl
    ?: kotlin.run {
      zUtils.reportAPI("${LOG_TAG} нет первого URL в loadDiscounts", true)
      throw RuntimeException()
    }

    // The flag is joined with '&', so the URL given must already carry a query part.
    val urlWithPinned = "$url&is_pinned=${if (_isPinned) 1 else 0}"

    // Set before the request so that binds happening meanwhile do not start a second page load.
    _isDiscountsListLoading = true

    // Only clearing loads show progress; page appends rely on the footer spinner row instead.
    if (isClear) {
      wrapper.showProgress()
    }

    // Example: a reload made while page 2 is loading raises the number from 2 to 3. Page 2's
    // callbacks then see 2 != 3 and do nothing.
    _lastDiscountsNum++
    val discountsNum = _lastDiscountsNum

    // The first callback receives the parsed response and appends its "list" array. The second
    // ends the loading state; both act only if this is still the newest request.
    zUtils.request(
      urlWithPinned,
      wrapper.volleyTag,
      { jData ->
        if (discountsNum == _lastDiscountsNum) {
          upUIList(
            jList = jData.getJSONArray("list"),
            jNextPage = jData.getString("next_page"),
            isClear = isClear
          )
        }
      },
      _activity,
      {
        if (discountsNum == _lastDiscountsNum) {
          wrapper.hideProgress()
          this@DiscountsListAdapter._isDiscountsListLoading = false
        }
      })
  }

  /**
   * Appends parsed items, starts ad loads for ad items, and then sends the narrowest change
   * notifications that keep dividers and the footer correct.
   */
  private fun upUIList(jList: JSONArray, jNextPage: String, isClear: Boolean) {
    // A JSON null read with getString arrives as the text "null"; it becomes a Kotlin null that
    // marks the last page.
    _discountsListNextPageUrl = if ("null" == jNextPage) null else jNextPage

    // Counts only items that parsed; entries fromJSON cannot map come back as null and are skipped
    // without a gap.
    var counter = 0
    for (idx in 0 until jList.length()) {
      val jItem = jList.getJSONObject(idx)
      val listItem = _DiscountsListItem.fromJSON(jItem)
      listItem?.also {
        this._discountsListItems.add(it)
        counter++
        if (it is DiscountListItem_adYa) {
          // Stores the loaded ad on its item and redraws the whole list, because the item's
          // position may have shifted since the load began.
          val showYaAd =
              { yaAd: NativeGenericAd ->
                it.also {
                  it.yaAd = yaAd
                  notifyDataSetChanged()
                }
              }

          val yaBlockId = it.yaBlockId
          // One loader per ad row, keyed by the item's block id and asking for medium and small
          // images. Until an ad arrives the row stays hidden.
          val nativeAdLoaderConfiguration =
            NativeAdLoaderConfiguration
                .Builder(yaBlockId, true)
                .setImageSizes("medium", "small")
                .build()
          // The loader uses the application context rather than the activity.
          val nativeAdLoader = NativeAdLoader(App.getInstance()!!, nativeAdLoaderConfiguration)
          nativeAdLoader.setOnLoadListener(
              object : NativeAdLoader.OnLoadListener {
                override fun onAppInstallAdLoaded(nativeAppInstallAd: NativeAppInstallAd) {
                  showYaAd(nativeAppInstallAd)
                }

                override fun onContentAdLoaded(nativeContentAd: NativeContentAd) {
                  showYaAd(nativeContentAd)
                }

                // A failed ad only reports its code and description; the item keeps a null ad and
                // its row stays hidden.
                override fun onAdFailedToLoad(e: AdRequestError) {
                  zUtils.reportYa(
                    "${LOG_TAG} ya-ad onAdFailedToLoad", mapOf(
                      "code" to e.code.toString(),
                      "description" to e.description
                    )
                  )
                }
              }
          )
          nativeAdLoader.loadAd(AdRequest.builder().build())
        }
        else if (it is DiscountListItem_adYa_Banner) {
          // Banner ads are real views built on the activity. The AdView is kept on the item only
          // after it has loaded, and is moved into a row at bind time.
          val yaBanner = AdView(_activity).also { yaBanner ->
            yaBanner.setBlockId(it.yaBlockId)
            yaBanner.setAdSize(it.adSize)
            yaBanner.setAdEventListener(object : AdEventListener {
              override fun onAdLoaded() {
                it.also {
                  it.yaAd = yaBanner
                  notifyDataSetChanged()
                }
              }

              override fun onAdFailedToLoad(p0: AdRequestError?) {
                zUtils.reportYa("${LOG_TAG} ya-banner---onAdFailedToLoad", mapOf(
                  Pair("code", (p0?.code ?: "??").toString()),
                  Pair("desc", p0?.description ?: "??")
                ))
              }

              override fun onLeftApplication() {}

              override fun onReturnedToApplication() {}

              override fun onImpression(p0: ImpressionData?) {}

              override fun onAdClicked() {}
            })
            // Loading starts here, inside the also block, after the listener is attached, so
            // onAdLoaded cannot be missed.
            yaBanner.loadAd(AdRequest.Builder().build())
          }
        }
      }
    }

    // A clearing load redraws everything; an append notifies only the affected rows.
    if (isClear) {
      notifyDataSetChanged()
    } else {
      // itemCount already includes the new rows plus the footer, so this position is the old
      // footer row. Example: 10 old items plus 5 new gives 16 - 1 - 5 = 10.
      notifyItemChanged(itemCount - 1 - counter)
      // First index of the new block; the same example gives 15 - 5 = 10.
      val insertAt = _discountsListItems.size - counter
      if (insertAt > 0) {
        // Rebinds the last old item, whose bottom divider depends on what now follows it (index 9
        // in the example).
        notifyItemChanged(insertAt - 1)
      }
      // Marks the rows 10 to 14 of the example as inserted.
      notifyItemRangeInserted(insertAt, counter)
    }
  }

  /**
   * Copies current basket state from BasketCache into each discount item. Only rows whose count
   * changed are redrawn, so rows with other basket changes keep their old display.
   */
  fun upDiscountsBaskets() {
    var idx = 0
    _discountsListItems.iterator().forEach {
      if (it is DiscountListItemDiscount) {
        val discount = it.discount
        val oldNum = discount.basket.num
        DiscountModel.Basket.BasketCache.get(discount.id)?.also {
          discount.basket = it
          if (oldNum != it.num) {
            notifyItemChanged(idx)
          }
        }
      }
      // Counts every item, not just discounts, so idx stays equal to the adapter position.
      idx++
    }
  }

  internal fun showToast(message: String) {
    // Dismisses the previous message so that fast taps replace it rather than stacking long
    // Toasts.
    _toast?.cancel()
    val t = Toast.makeText(_activity, message, Toast.LENGTH_LONG)
    t.show()
    _toast = t
  }

  override fun getItemViewType(position: Int): Int {
    // Positions at or past the list size are the footer that getItemCount adds.
    return if (position >= _discountsListItems.size)
      TYPE.LOADING.ordinal
    else {
      val i = _discountsListItems[position]
      when (i) {
        is DiscountListItemHeader -> TYPE.HEADER.ordinal
        is DiscountListItem_addMyRubrics -> TYPE.ADD_MY_RUBRICS.ordinal
        is DiscountListItem_adYa -> TYPE.AD_YA.ordinal
        is DiscountListItem_adYa_Banner -> TYPE.AD_YA_BANNER.ordinal
        is DiscountListItem_text -> TYPE.TEXT.ordinal
        is DiscountListItem_togglePinned -> TYPE.TOGGLE_PINNED.ordinal
        is DiscountListItem_CashbackButtonScan -> TYPE.CASHBACK_BUTTON_SCAN.ordinal
        is DiscountListItem_Cashback -> TYPE.CASHBACK.ordinal
        is DiscountListItem_Banner -> TYPE.BANNER.ordinal
        else-> TYPE.DISCOUNT.ordinal
      }
    }
  }

  /**
   * View types are passed to RecyclerView as ordinals, so onCreateViewHolder compares against
   * ordinals as well.
   */
  enum class TYPE {
    HEADER,
    DISCOUNT,
    AD_YA,
    AD_YA_BANNER,
    LOADING,
    ADD_MY_RUBRICS,
    TEXT,
    TOGGLE_PINNED,
    CASHBACK_BUTTON_SCAN,
    CASHBACK,
    BANNER
  }

  /**
   * Inflates the layout for the given view type without attaching it to the parent, because
   * RecyclerView attaches it.
   */
  override fun onCreateViewHolder(viewGroup: ViewGroup, type: Int): RecyclerView.ViewHolder {

    val viewHolder: RecyclerView.ViewHolder = if (type == TYPE.HEADER.ordinal) {
      val root = LayoutInflater
          .from(viewGroup.context)
          .inflate(R.layout.discounts_main_fragment_list_item_header, viewGroup, false)
      VHHeader(root)
    }
    else if (type == TYPE.AD_YA.ordinal) {
      val root = LayoutInflater
          .from(viewGroup.context)
          .inflate(R.layout.discounts_main_fragment_list_item_ya_ad, viewGroup, false)
      VHAdYa(root)
    }
    else if (type == TYPE.AD_YA_BANNER.ordinal) {
      val root = LayoutInflater
        .from(viewGroup.context)
        .inflate(R.layout.discounts_main_fragment_list_item_ya_ad_banner, viewGroup, false)
      VHAdYa_Banner(root)
    }
    else if (type == TYPE.LOADING.ordinal) {
      val root = LayoutInflater
        .from(viewGroup.context)
        .inflate(R.layout.discounts_main_fragment_list_item_loading, viewGroup, false)
      VHLoading(root)
    }
    else if (type == TYPE.ADD_MY_RUBRICS.ordinal) {
      val root = LayoutInflater
        .from(viewGroup.context)
        .inflate(R.layout.discounts_main_fragment_list_item_add_my_rubrics, viewGroup, false)
      VHAddMyRubrics(root)
    }
    else if (type == TYPE.TEXT.ordinal) {
      val root = LayoutInflater
          .from(viewGroup.context)
          .inflate(R.layout.discounts_main_fragment_list_item_text, viewGroup, false)
      VHText(root)
    }
    else if (type == TYPE.TOGGLE_PINNED.ordinal) {
      val root = LayoutInflater
          .from(viewGroup.context)
          .inflate(R.layout.discounts_main_fragment_list__item_toggle_pinned, viewGroup, false)
      VHTogglePinned(root)
    }
    else if (type == TYPE.CASHBACK_BUTTON_SCAN.ordinal) {
      val root = LayoutInflater
          .from(viewGroup.context)
          .inflate(R.layout.discounts_main_fragment_list_item_cashback_button_scan, viewGroup, false)
      VHCashbackButtonScan(root)
    }
    else if (type == TYPE.CASHBACK.ordinal) {
      val root = LayoutInflater
          .from(viewGroup.context)
          .inflate(R.layout.discounts_main_fragment_list_item_cashback, viewGroup, false)
      VHCashback(root)
    }
    else if (type == TYPE.BANNER.ordinal) {
      val root = LayoutInflater
          .from(viewGroup.context)
          .inflate(R.layout.discounts_main_fragment_list_item_banner, viewGroup, false)
      VHBanner(root)
    }
	else { // TYPE.DISCOUNT.ordinal
      val root = LayoutInflater
          .from(viewGroup.context)
          .inflate(R.layout.discounts_main_fragment_list_item_discount, viewGroup, false)
      VHDiscount(root)
    }

    return viewHolder
  }

  /**
   * Binds the item at position to its holder, and afterwards may start loading the next page if
   * the position is near the end.
   */
  override fun onBindViewHolder(vh: RecyclerView.ViewHolder, position: Int) {
    if (vh is VHDiscount) {
      // A holder whose item type no longer matches is left untouched here.
      val i = _discountsListItems[position] as? DiscountListItemDiscount ?: return
      val discount = i.discount

      if (null == discount.ageLimit) {
        vh.ageLimit.visibility = View.GONE
      }
      else {
        vh.ageLimit.visibility = View.VISIBLE
        vh.ageLimit.text = discount.ageLimit
      }

      vh.title.text = discount.productName
      // A value-note line takes space, so the title gets 2 lines with it and 3 without.
      vh.title.maxLines = if (null == discount.price.valueNote) 3 else 2
      vh.period.text = discount.period.note
      // parseColor throws IllegalArgumentException on a color string it cannot read, and that
      // would fail the bind.
      vh.period.setTextColor(Color.parseColor(discount.period.color))
      vh.companyName.text = discount.company.name
      // A cached URL for the logo is used when the cache has one; otherwise the original URL is
      // loaded, cropped to a circle.
      Glide.with(_activity)
          .load(
              getImageUrlCache().get(discount.company.logoUrl) ?: discount.company.logoUrl)
          .apply(RequestOptions.circleCropTransform())
          .into(vh.companyLogo)
      Glide
          .with(_activity)
          .load(discount.thumbnailUrl)
          .into(vh.banner)
      vh.oldPrice.text = discount.price.oldPriceNote
      // The flag is OR'ed into the existing flags, so it stays set on recycled views and other
      // flags are kept.
      vh.oldPrice.paintFlags = (vh.oldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)

      if (null != discount.price.valueNote) {
        vh.priceValue.text = discount.price.valueNote
        vh.priceValue.visibility = View.VISIBLE
      }
      else {
        vh.priceValue.visibility = View.GONE
      }
      vh.price.text = discount.price.priceNote

      if (null == discount.promo) {
        vh.promo.visibility = View.GONE
      }
      else {
        vh.promo.visibility = View.VISIBLE
        vh.promo.text = discount.promo
      }

      // Captures this discount; a rebind for another item replaces the listener.
      vh.root.setOnClickListener { v ->
        DiscountActivity.show(_activity, discount)
      }

      // Shows exactly one basket control per state. INITIAL shows the add button, IN_PROGRESS
      // hides all controls while a request runs, ACTIVE shows the active add button, and
      // ALREADY_ADDED shows the counter with the current num.
      val refreshBasketUI = {
        if (DiscountModel.Basket.State.INITIAL == discount.basket.state) {
          vh.basketBtn.visibility = View.VISIBLE
          vh.basketBtn.isEnabled = true
          vh.basketBtnActive.visibility = View.GONE
          vh.basketNumWrapper.visibility = View.GONE
        }
        else if (DiscountModel.Basket.State.IN_PROGRESS == discount.basket.state) {
          vh.basketBtn.visibility = View.GONE
          vh.basketBtnActive.visibility = View.GONE
          vh.basketNumWrapper.visibility = View.GONE
        }
        else if (DiscountModel.Basket.State.ACTIVE == discount.basket.state) {
          vh.basketBtn.visibility = View.GONE
          vh.basketBtnActive.visibility = View.VISIBLE
          vh.basketBtnActive.isEnabled = true
          vh.basketNumWrapper.visibility = View.GONE
        }
        else if (DiscountModel.Basket.State.ALREADY_ADDED == discount.basket.state) {
          vh.basketNumCount.text = discount.basket.num.toString()
          vh.basketBtn.visibility = View.GONE
          vh.basketBtnActive.visibility = View.GONE
          vh.basketNumWrapper.visibility = View.VISIBLE
        }
      }
      refreshBasketUI()

      // Sends one basket request to the given add or remove URL, passing ACTIVE as a state when
      // something is already in the basket and null otherwise. It uses this screen's request tag
      // and redraws the controls through refreshBasketUI when done.
      val basketAdd = { url: String ->
        DiscountModel.Basket.requestApi(
            discount,
            url,
            if (discount.basket.num > 0) DiscountModel.Basket.State.ACTIVE else null,
            wrapper.volleyTag,
            _activity,
            this@DiscountsListAdapter._activity.javaClass.name,
            refreshBasketUI
        )
        Unit
      }
      // The first add also sends an add report tagged with LOG_TAG.
      vh.basketBtn.setOnClickListener {
        basketAdd(discount.basket.addApiUrl)
        discount.basket.yaReportAdd(LOG_TAG)
      }
      vh.basketBtnActive.setOnClickListener {
        // Disabled at once to block repeat taps; refreshBasketUI enables it again once the state
        // returns to ACTIVE.
        it.isEnabled = false
        basketAdd(discount.basket.addApiUrl)
      }
      vh.basketNumInc.setOnClickListener {
        basketAdd(discount.basket.addApiUrl)
        discount.basket.yaReportAdd("${LOG_TAG} inc")
      }
      // Decrement reuses the same request path with the remove URL and sends no report.
      vh.basketNumDec.setOnClickListener {
        basketAdd(discount.basket.removeApiUrl)
      }

      // The divider is thick at the top of the list and under headers, and thin between ordinary
      // rows. After another discount, the left-margin view is also shown so the line looks inset.
      val clrVThin = Color.parseColor("#f5f5f5")
      val clrVThick = Color.parseColor("#e6e6e6")
      vh.dividerTop.visibility = View.VISIBLE
      vh.dividerTopLeftMargin.visibility = View.GONE
      if (0 == position) {
        vh.dividerTop.setBackgroundColor(clrVThick)
      }
      else {
        val prevItem = _discountsListItems[position - 1]
        if (prevItem is DiscountListItemHeader) {
          vh.dividerTop.setBackgroundColor(clrVThick)
        }
        else if (prevItem is DiscountListItem_adYa) {
          vh.dividerTop.visibility = View.GONE
          vh.dividerTop.setBackgroundColor(clrVThin)
        }
        else if (prevItem is DiscountListItemDiscount) {
          vh.dividerTopLeftMargin.visibility = View.VISIBLE
          vh.dividerTop.setBackgroundColor(clrVThin)
        }
        else {
          vh.dividerTop.setBackgroundColor(clrVThin)
        }
      }

      // Hidden when the next row is a discount or a native ad, because that row draws its own top
      // divider or none at all. Example: discount at 3 and discount at 4 means row 3 has no bottom
      // line.
      vh.dividerBottom.visibility =
        if (_discountsListItems.size > position + 1
          && (_discountsListItems[position + 1] is DiscountListItemDiscount
              || _discountsListItems[position + 1] is DiscountListItem_adYa)
        ) View.GONE else View.VISIBLE
    }
    else if (vh is VHHeader) {
      val i = _discountsListItems[position] as? DiscountListItemHeader ?: return

      vh.title.text = i.title

      // The top margin is dropped when the header sits right under the pinned toggle row.
      vh.margin.visibility = if (
          (position > 0)
          && _discountsListItems[position - 1] is DiscountListItem_togglePinned) View.GONE else View.VISIBLE

      val right = i.right
      if (right == null) {
        vh.right.visibility = View.GONE
      }
      else {
        vh.right.run {
          text = right.text
          setTextColor(Color.parseColor(right.textColor))
          visibility = View.VISIBLE
          // A link with no api_url shows its text, and the null listener makes sure no click
          // handler from a previous bind is left on it.
          if (null == right.apiUrl) {
            setOnClickListener(null)
          }
          else {
            setOnClickListener {
              // If the next-page URL starts with this link's URL, the feed is already on that
              // section, so it only scrolls to the top.
              if ((_discountsListNextPageUrl ?: "").startsWith(right.apiUrl)) {
                zUtils.scrollListTop(
                  _activity.findViewById(R.id.v_list),
                  {}, 0
                )
              }
              else {
                zUtils.scrollListTop(
                  _activity.findViewById(R.id.v_list),
                  {
                    // Uses the position captured at bind time to drop every item before this
                    // header after the scroll finishes.
                    for (_i in 0 until position) {
                      this@DiscountsListAdapter._discountsListItems.removeAt(0)
                    }
                    notifyDataSetChanged()
                    // The reload clears the list, makes right.apiUrl the new first page, and shows
                    // progress.
                    loadDiscounts(right.apiUrl, true)
                  }, 0
                )
              }
            }
          }
        }
      }
    }
    else if (vh is VHAdYa) {
      val i = _discountsListItems[position] as? DiscountListItem_adYa ?: return
      // Until the ad has loaded the row is hidden, so a failed or pending ad leaves no gap.
      if (i.yaAd != null) {
        val nativeTemplateAppearance = NativeTemplateAppearance.Builder()
            .withBannerAppearance(BannerAppearance.Builder()
                .setBorderColor(Color.parseColor("#e6e6e6"))
                .setBackgroundColor(Color.parseColor("#FFFDE7"))
                .setImageMargins(HorizontalOffset(7, 15))
                .build())
            .withImageAppearance(ImageAppearance.Builder()
                .setWidthConstraint(SizeConstraint(SizeConstraint.SizeConstraintType.FIXED, 88f))
                .build())
            .withTitleAppearance(TextAppearance.Builder()
                .setTextColor(Color.BLACK)
                .setFontFamilyName("sans-serif-medium")
                .setTextSize(14.0f)
                .build())
            .withBodyAppearance(TextAppearance.Builder()
                .setTextColor(Color.DKGRAY)
                .setFontFamilyName("sans-serif-light")
                .setTextSize(13.0f)
                .build())
            .build()

        // A new template view is built on every bind, with the application context and the look
        // defined above.
        val bannerView = NativeBannerView(App.getInstance()!!)
        bannerView.setAd(i.yaAd)
        bannerView.applyAppearance(nativeTemplateAppearance)

        // Clears the previous template view, because recycled holders would otherwise stack ads.
        vh.root!!.removeAllViews()
        vh.root.addView(bannerView)
        vh.root.visibility = View.VISIBLE
      }
      else {
        vh.root!!.visibility = View.GONE
      }
    }
    else if (vh is VHAdYa_Banner) {
      val i = _discountsListItems[position] as? DiscountListItem_adYa_Banner ?: return
      if (i.yaAd != null) {
        // An Android view can have only one parent, so the shared AdView is detached from whatever
        // row held it before it is added here.
        vh.root.removeAllViews()
        (i.yaAd?.parent as? ViewGroup)?.removeView(i.yaAd)
        vh.root.addView(i.yaAd)
        vh.root.visibility = View.VISIBLE
      }
      else {
        vh.root.visibility = View.GONE
      }
    }
    else if (vh is VHLoading) {
      // The footer shows a spinner only when another page exists and the list is not empty, so an
      // empty list or the last page shows nothing.
      vh.root.visibility =
        if (_discountsListNextPageUrl != null && _discountsListItems.size != 0) View.VISIBLE else View.GONE
    }
    else if (vh is VHText) {
      val i = _discountsListItems[position] as? DiscountListItem_text ?: return
      vh.root.text = i.text
    }
    else if (vh is VHAddMyRubrics) {
      val i = _discountsListItems[position] as? DiscountListItem_addMyRubrics ?: return
      vh.desc.text = i.desc
      vh.button.apply {
        text = i.buttonText
        setOnClickListener {
          _activity.apply {
            startActivity(Intent(this, AddRubricsActivity_v2::class.java))
          }
        }
      }
    }
    else if (vh is VHTogglePinned) {
      val i = _discountsListItems[position] as? DiscountListItem_togglePinned ?: return
      val sw = vh.switch
      // The old listener is removed before the state is set, so that setting the state on a
      // recycled row cannot trigger a preference write and a reload.
      sw.setOnCheckedChangeListener(null)
      sw.isChecked = _isPinned
      sw.text = i.title
      // A tap stores the choice, fades the row out, removes this toggle item and the first item of
      // the list, and then fetches the pinned-companies first page.
      sw.setOnCheckedChangeListener { _, isChecked ->
        _isPinned = isChecked
        UserModel.setIsPinnedCompaniesAndFlush(isChecked, _activity)
        zUtils.animateCellDisappear(sw, {
          _discountsListItems.apply {
            remove(i)
            removeAt(0)
            notifyDataSetChanged()
          }
          // The callback gets the first-page URL for the new pinned state.
          UserModel.requestPinnedCompaniesApi(UserModel.command.GET) {
            _discountsListFirstPageApiUrl = it
            // An empty page with "null" as next page sets the next-page URL to null, which stops
            // paging and hides the footer, and redraws the list before the new first page is
            // appended.
            upUIList(
              jList = JSONArray(),
              jNextPage = "null",
              isClear = true)
            // Called without clear, so the results are appended to the items that are left.
            loadDiscounts(_discountsListFirstPageApiUrl, false)
          }
        })
      }
    }
    else if (vh is VHCashbackButtonScan) {
      // Unlike the branches above, these holder types throw when the item at the position has a
      // different type.
      val i = _discountsListItems[position] as? DiscountListItem_CashbackButtonScan ?: throw Exception()
      vh.button.apply {
        text = i.buttonNote
        setOnClickListener {
          CashbackScanActivity.start(_activity)
        }
      }
    }
    else if (vh is VHCashback) {
      val i = _discountsListItems[position] as? DiscountListItem_Cashback ?: throw Exception()
      val c = i.cashback

      vh.title.text = c.title
      vh.period.text = c.period
      vh.period.setTextColor(Color.parseColor(c.periodColor))
      Glide
        .with(_activity)
        .load(c.thumb)
        .into(vh.banner)
      vh.price.text = c.promo
      vh.companyName.text = c.location

      val clrVThin = Color.parseColor("#f5f5f5")
      val clrVThick = Color.parseColor("#e6e6e6")
      vh.dividerTop.visibility = View.VISIBLE
      vh.dividerTopLeftMargin.visibility = View.GONE
      if (0 == position) {
        vh.dividerTop.setBackgroundColor(clrVThick)
      }
      else {
        val prevItem = _discountsListItems[position - 1]
        if (prevItem is DiscountListItemHeader) {
          vh.dividerTop.setBackgroundColor(clrVThick)
        }
        else if (prevItem is DiscountListItem_Cashback) {
          vh.dividerTopLeftMargin.visibility = View.VISIBLE
          vh.dividerTop.setBackgroundColor(clrVThin)
        }
        else {
          vh.dividerTop.setBackgroundColor(clrVThin)
        }
      }

      vh.dividerBottom.visibility =
        if (_discountsListItems.size > position + 1
          && (_discountsListItems[position + 1] is DiscountListItemHeader)
        ) View.GONE else View.VISIBLE
    }
    else if (vh is VHBanner) {
      val i = _discountsListItems[position] as? DiscountListItem_Banner ?: throw Exception()

      // Picks a placeholder matching the banner's aspect; an unknown size falls back to the
      // 960x360 drawable.
      val loadingDrawableId = when (i.size) {
        "960x360" -> R.drawable.banner_960x360_placeholder
        "960x720" -> R.drawable.banner_960x720_placeholder
        else -> R.drawable.banner_960x360_placeholder
      }
      Glide
        .with(_activity)
        .load(i.imageUrl)
        .placeholder(loadingDrawableId)
        .into(vh.image)

      // A link opens in a Chrome Custom Tab with the page title shown and a white toolbar.
      if (null != i.linkUrl) {
        vh.image.setOnClickListener {
          val builder = CustomTabsIntent.Builder()
          builder.setShowTitle(true)
          builder.setToolbarColor(ContextCompat.getColor(_activity, R.color.white))
          builder.build().launchUrl(_activity, Uri.parse(i.linkUrl))
        }
      }
    }

    // Runs for every holder type. When one of the last five positions is bound and no load is
    // running, it asks for the next page. Example: with 20 items, binding positions 16 to 20 (20
    // being the footer) triggers it.
    if (_discountsListItems.size - 5 < position) {
      if (!_isDiscountsListLoading) {
        if (null != _discountsListNextPageUrl) {
          loadDiscounts(_discountsListNextPageUrl, false)
        }
      }
    }
  }

  /**
   * The extra row is the loading footer, present even when the list is empty.
   */
  override fun getItemCount() = _discountsListItems.size + 1

  /**
   * Caches the discount row's views once per holder. The !! makes inflation fail at once if the
   * layout lacks any of these ids.
   */
  inner class VHDiscount(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val root = itemView.findViewById<RelativeLayout>(R.id.v_root)!!
    val banner = itemView.findViewById<ImageView>(R.id.v_banner)!!
    val basketBtn = itemView.findViewById<ImageView>(R.id.v_add_to_basket)!!
    val basketBtnActive = itemView.findViewById<ImageView>(R.id.v_add_to_basket_active)!!
    val basketNumWrapper = itemView.findViewById<LinearLayout>(R.id.v_basket_num_wrapper)!!
    val basketNumCount = itemView.findViewById<TextView>(R.id.v_basket_num_count)!!
    val basketNumInc = itemView.findViewById<ImageView>(R.id.v_basket_num_inc)!!
    val basketNumDec = itemView.findViewById<ImageView>(R.id.v_basket_num_dec)!!
    val title = itemView.findViewById<TextView>(R.id.v_title)!!
    val companyName = itemView.findViewById<TextView>(R.id.v_company_name)!!
    val companyLogo = itemView.findViewById<ImageView>(R.id.v_company_logo)!!
    val period = itemView.findViewById<TextView>(R.id.v_period)!!
    val price = itemView.findViewById<TextView>(R.id.v_price)!!
    val oldPrice = itemView.findViewById<TextView>(R.id.v_old_price)!!
    val priceValue = itemView.findViewById<TextView>(R.id.v_price_value)!!
    val promo = itemView.findViewById<TextView>(R.id.v_promo)!!
    val ageLimit = itemView.findViewById<TextView>(R.id.v_age_limit)!!
    val dividerTop = itemView.findViewById<LinearLayout>(R.id.v_divider_top)!!
    val dividerTopLeftMargin = itemView.findViewById<LinearLayout>(R.id.v_divider_top_left_margin)!!
    val dividerBottom = itemView.findViewById<LinearLayout>(R.id.v_divider_bottom)!!
  }

  /**
   * Looks up the cashback row's views, which include the same basket and divider ids as the
   * discount layout.
   */
  inner class VHCashback(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val root = itemView.findViewById<RelativeLayout>(R.id.v_root)!!
    val banner = itemView.findViewById<ImageView>(R.id.v_banner)!!
    val basketBtn = itemView.findViewById<ImageView>(R.id.v_add_to_basket)!!
    val basketBtnActive = itemView.findViewById<ImageView>(R.id.v_add_to_basket_active)!!
    val basketNumWrapper = itemView.findViewById<LinearLayout>(R.id.v_basket_num_wrapper)!!
    val basketNumCount = itemView.findViewById<TextView>(R.id.v_basket_num_count)!!
    val basketNumInc = itemView.findViewById<ImageView>(R.id.v_basket_num_inc)!!
    val basketNumDec = itemView.findViewById<ImageView>(R.id.v_basket_num_dec)!!
    val title = itemView.findViewById<TextView>(R.id.v_title)!!
    val companyName = itemView.findViewById<TextView>(R.id.v_company_name)!!
    val period = itemView.findViewById<TextView>(R.id.v_period)!!
    val price = itemView.findViewById<TextView>(R.id.v_price)!!
    val dividerTop = itemView.findViewById<LinearLayout>(R.id.v_divider_top)!!
    val dividerTopLeftMargin = itemView.findViewById<LinearLayout>(R.id.v_divider_top_left_margin)!!
    val dividerBottom = itemView.findViewById<LinearLayout>(R.id.v_divider_bottom)!!
  }

  inner class VHAdYa(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val root = itemView.findViewById<LinearLayout>(R.id.v_root)!!
  }

  inner class VHAdYa_Banner(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val root = itemView.findViewById<LinearLayout>(R.id.v_root)!!
  }

  inner class VHHeader(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val margin = itemView.findViewById<LinearLayout>(R.id.v_margin)!!
    val title = itemView.findViewById<TextView>(R.id.v_title)!!
    val right = itemView.findViewById<TextView>(R.id.v_right)!!
  }

  inner class VHLoading(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val root = itemView.findViewById<View>(R.id.v_root)!!
  }

  inner class VHAddMyRubrics(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val desc = itemView.findViewById<TextView>(R.id.v_desc)!!
    val button = itemView.findViewById<TextView>(R.id.v_button)!!
  }

  inner class VHText(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val root = itemView.findViewById<TextView>(R.id.v_root)!!
  }

  inner class VHTogglePinned(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val switch = itemView.findViewById<SwitchCompat>(R.id.v_switch)!!
  }

  inner class VHCashbackButtonScan(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val button = itemView.findViewById<TextView>(R.id.v_button)!!
  }

  inner class VHBanner(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * The banner layout's v_root is the image view itself.
     */
    val image = itemView.findViewById<ImageView>(R.id.v_root)!!
  }

  /**
   * Base type for every feed row. The subclass decides view type, layout and binding.
   */
  abstract class _DiscountsListItem {
    companion object {
      /**
       * Dispatches on "_type". Unknown types, and ad banners with an unlisted size, give null, and
       * upUIList skips them. A missing required key makes getString throw JSONException, which
       * aborts the rest of the page.
       */
      fun fromJSON(j: JSONObject): _DiscountsListItem? {
        return when (j.getString("_type")) {
          "header" -> DiscountListItemHeader.fromJSON(j)
          "add_my_rubrics" -> DiscountListItem_addMyRubrics(
            buttonText = j.getString("button_text"),
            desc = j.getString("desc"),
            apiUrl = j.getString("api_url")
          )
          "discount" -> DiscountListItemDiscount(DiscountModel.fromJSON(j.getJSONObject("discount")))
          "cashback" -> DiscountListItem_Cashback(CashbackModel.fromJSON(j.getJSONObject("cashback")))
          "ad_ya" -> DiscountListItem_adYa(
            yaBlockId = j.getString("block_id"),
            yaAd = null
          )
          "ad_ya_banner" -> {
            // Only these exact size strings map to a Yandex AdSize.
            when( j.getString("size") ) {
              "240x400" -> AdSize.BANNER_240x400
              "300x250" -> AdSize.BANNER_300x250
              "300x300" -> AdSize.BANNER_300x300
              "320x100" -> AdSize.BANNER_320x100
              "400x240" -> AdSize.BANNER_400x240
              "320x50" -> AdSize.BANNER_320x50
              "728x90" -> AdSize.BANNER_728x90
              else -> null
            }?.let {
              DiscountListItem_adYa_Banner(
                yaBlockId = j.getString("block_id"),
                adSize = it,
                yaAd = null
              )
            }
          }
          "banner" -> DiscountListItem_Banner(
            size = j.getString("size"),
            imageUrl = j.getString("image_url"),
            linkUrl = j.getStringOrNull("link_url")
          )
          "text" -> DiscountListItem_text(text = j.getString("text"))
          "toggle_pinned" -> DiscountListItem_togglePinned(title = j.getString("title"))
          "cashback_button_scan" -> DiscountListItem_CashbackButtonScan(buttonNote = j.getString("button_note"))
          else -> null
        }
      }
    }
  }

  /**
   * Section title with an optional colored link on the right; a link with no api_url shows its
   * text without a click action.
   */
  class DiscountListItemHeader(
    val title: String,
    var right: Right?
  ) : _DiscountsListItem() {
    companion object {
      fun fromJSON(j: JSONObject): DiscountListItemHeader {
        return DiscountListItemHeader(
          title = j.getString("title"),
          right = if (j.isNull("right")) null else Right.fromJSON(
            j.getJSONObject(
              "right"
            )
          )
        )
      }
    }

    class Right(
      val apiUrl: String?,
      val text: String,
      val textColor: String
    ) {
      companion object {
        /**
         * api_url is read with getString, so a JSON null comes back as the text "null" and is
         * turned into a Kotlin null here.
         */
        fun fromJSON(j: JSONObject): Right {
          return Right(
            apiUrl = j.getString("api_url").let { if ("null" == it) null else it },
            text = j.getString("text"),
            textColor = j.getString("text_color")
          )
        }
      }
    }
  }

  class DiscountListItem_text(val text: String) : _DiscountsListItem()

  class DiscountListItem_addMyRubrics(
    val buttonText: String,
    val desc: String,
    val apiUrl: String
  ) : _DiscountsListItem()

  class DiscountListItemDiscount(val discount: DiscountModel) : _DiscountsListItem()

  class DiscountListItem_Cashback(val cashback: CashbackModel) : _DiscountsListItem()

  /**
   * Starts with a null ad, filled in by upUIList's loader callback; until then its row is hidden.
   */
  class DiscountListItem_adYa(
    val yaBlockId: String,
    var yaAd: NativeGenericAd?
  ) : _DiscountsListItem()

  /**
   * Holds the requested banner size and, once loaded, the AdView that onBindViewHolder moves into
   * a row.
   */
  class DiscountListItem_adYa_Banner(
    val yaBlockId: String,
    val adSize: AdSize,
    var yaAd: AdView?
  ) : _DiscountsListItem()

  class DiscountListItem_Banner(
    val size: String,
    val imageUrl: String,
    val linkUrl: String?
  ) : _DiscountsListItem()

  class DiscountListItem_CashbackButtonScan(val buttonNote: String) : _DiscountsListItem()
  class DiscountListItem_togglePinned(val title:String) : _DiscountsListItem()

  /**
   * Implemented by the host screen. volleyTag is passed with each request, and showProgress or
   * hideProgress bracket clearing loads.
   */
  interface IWrapper {
    val volleyTag: String
    fun showProgress()
    fun hideProgress()
  }

}
