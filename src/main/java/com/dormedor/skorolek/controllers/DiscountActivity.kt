/*
 * Shows one discount in full. A caller hands over a preview model through show(), which keeps it
 * in a companion field and starts this screen with the preview's API URL as an extra. onCreate
 * needs both the extra and the stored preview; if either is missing it falls back to a cleared
 * MainActivity task. Otherwise it starts an ad load picked from the preview, then a request for
 * the full discount whose callback fills every view and wires the image viewer and the share,
 * complaint, map and basket buttons. Requests sent here carry one random tag, so onDestroy can
 * cancel those still pending.
 */
package com.dormedor.skorolek.controllers

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.snackbar.Snackbar
import com.my.target.ads.MyTargetView
import com.stfalcon.imageviewer.StfalconImageViewer
import com.stfalcon.imageviewer.listeners.OnImageChangeListener
import com.stfalcon.imageviewer.loader.ImageLoader
import com.yandex.mobile.ads.AdEventListener
import com.yandex.mobile.ads.AdRequest
import com.yandex.mobile.ads.AdRequestError
import com.yandex.mobile.ads.AdSize
import com.yandex.mobile.ads.AdView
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
import com.dormedor.skorolek.imageUrlCache
import com.dormedor.skorolek.models.DiscountModel
import com.dormedor.skorolek.models.UserModel
import com.dormedor.skorolek.zUtils
import kotlinx.android.synthetic.main.discount_activity.*
import org.jetbrains.anko.textColor
import java.util.Random

class DiscountActivity : AppCompatActivity() {
    val LOG_TAG = "DiscountActivity"
    /**
     * Random tag in 0..9999998 for the requests this screen sends, so onDestroy cancels only this
     * instance's requests.
     */
    val VOLLEY_TAG = Random().nextInt(9999999).toString()
    /**
     * Lets lambdas and anonymous objects below reach the activity as a Context without a qualified
     * this.
     */
    val _ctx = this

    companion object {
        private val EXTRA_API_URL = "api_url"
        /**
         * The preview travels through this static field rather than the Intent. Each show call
         * overwrites it, and after a process restart it is null, which sends onCreate to the
         * MainActivity fallback.
         */
        private var previewDiscount: DiscountModel? = null

        /**
         * Sets the shared preview before starting the activity, because onCreate reads that field
         * once it runs.
         */
        fun show(activity: Activity, previewDiscount: DiscountModel) {
            DiscountActivity.previewDiscount = previewDiscount
            activity.startActivity(Intent(activity, DiscountActivity::class.java).apply {
                putExtra(EXTRA_API_URL, previewDiscount.apiUrl)
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.discount_activity)
        // A missing extra, for example a launch that bypassed show, restarts MainActivity as a new
        // task and clears this one.
        val apiUrl = intent.extras?.getString(EXTRA_API_URL, null)
        if (apiUrl == null) {
            startActivity(Intent(this, MainActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
            return
        }
        v_close_button.setOnClickListener { onBackPressed() }
        // Content, ad and image note start hidden; the request callback and the ad listeners
        // reveal them as data arrives.
        v_full_wrapper.visibility = View.GONE
        v_progress_bar.visibility = View.VISIBLE
        v_ad_wrapper.visibility = View.GONE
        v_images_note.visibility = View.GONE
        // The null branch returns from onCreate, so no request starts without a preview.
        previewDiscount.let {
            if (it == null) {
                startActivity(Intent(this, MainActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
                return
            }
            loadAndRendAd(it)
        }
        val lastLocation = UserModel.lastLocation
        // Coordinates are appended with &, so apiUrl must already carry a query string; lat 55.7
        // and lon 37.6 give apiUrl&lat=55.7&lon=37.6.
        val apiUrl2 =
                if (lastLocation != null) "$apiUrl&lat=${lastLocation.latitude}&lon=${lastLocation.longitude}"
                else apiUrl
        startLoading(apiUrl2)
        zUtils.reportYa("$LOG_TAG onCreate()")
    }

    /**
     * Picks at most one ad source by testing the preview's ids in order: the myTarget 300x250 id,
     * then the Yandex 300x250 banner id, then the Yandex native id. If none is set, nothing loads
     * and v_ad_wrapper stays hidden. Each branch fills v_ad only on success, replacing any earlier
     * child.
     */
    private fun loadAndRendAd(discount: DiscountModel) {
        when {
            discount.myTargetAd_300x250 != null -> {
                val view = MyTargetView(this@DiscountActivity)
                view.init(discount.myTargetAd_300x250.toInt(), 1)       //300x250
                view.setLayoutParams(RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                view.setListener(object : MyTargetView.MyTargetViewListener {
                    override fun onLoad(myTargetView: MyTargetView) {
                        v_ad!!.removeAllViews()
                        v_ad!!.addView(view)
                        v_ad_wrapper!!.visibility = View.VISIBLE
                        zUtils.reportYa("$LOG_TAG myTarget ad exists")
                    }

                    // With no ad, only a report is sent; the wrapper stays hidden.
                    override fun onNoAd(reason: String, myTargetView: MyTargetView) { zUtils.reportYa("$LOG_TAG myTarget no ad") }
                    override fun onClick(myTargetView: MyTargetView) {}
                })
                view.load()
            }

            discount.yaAd_300x250 != null -> {
                val view = AdView(this@DiscountActivity)
                view.setBlockId(discount.yaAd_300x250)
                view.setAdSize(AdSize.BANNER_300x250)
                view.setAdEventListener(object : AdEventListener.SimpleAdEventListener() {
                    override fun onAdLoaded() {
                        v_ad!!.removeAllViews()
                        v_ad!!.addView(view)
                        v_ad_wrapper.visibility = View.VISIBLE
                    }
                })
                view.loadAd(AdRequest.Builder().build())
            }

            discount.yaAd != null -> {
                // Shared by both native ad kinds: builds the template styling, binds the ad to a
                // NativeBannerView and shows it in v_ad.
                val yaAdView = { ad: NativeGenericAd ->
                    val templateAppearance = NativeTemplateAppearance.Builder()
                        .withBannerAppearance(
                            BannerAppearance.Builder()
                                .setBorderColor(Color.parseColor("#EEEEEE"))
                                .setBackgroundColor(Color.parseColor("#FFFDE7"))
                                .setImageMargins(HorizontalOffset(7, 15))
                                .build())
                        .withImageAppearance(
                            ImageAppearance.Builder()
                                .setWidthConstraint(SizeConstraint(SizeConstraint.SizeConstraintType.FIXED, 88f))
                                .build())
                        .withTitleAppearance(
                            TextAppearance.Builder()
                                .setTextColor(Color.BLACK)
                                .setFontFamilyName("sans-serif-medium")
                                .setTextSize(14f)
                                .build())
                        .withBodyAppearance(
                            TextAppearance.Builder()
                                .setTextColor(Color.DKGRAY)
                                .setFontFamilyName("sans-serif-light")
                                .setTextSize(13f)
                                .build())
                        .build()
                    val nativeBannerView = NativeBannerView(App.instance)
                    nativeBannerView.setAd(ad)
                    nativeBannerView.applyAppearance(templateAppearance)
                    v_ad!!.removeAllViews()
                    v_ad!!.addView(nativeBannerView)
                    v_ad_wrapper.visibility = View.VISIBLE
                }
                val listener = object : NativeAdLoader.OnLoadListener {
                    override fun onAppInstallAdLoaded(nativeAppInstallAd: NativeAppInstallAd) { yaAdView(nativeAppInstallAd) }
                    override fun onContentAdLoaded(nativeContentAd: NativeContentAd) { yaAdView(nativeContentAd) }
                    // A failed load is ignored, so the ad area stays hidden.
                    override fun onAdFailedToLoad(adRequestError: AdRequestError) {}
                }
                val adLoader = NativeAdLoader(App.instance!!,
                    NativeAdLoaderConfiguration.Builder(discount.yaAd, true)
                        .setImageSizes("medium", "small")
                        .build())
                adLoader.setOnLoadListener(listener)
                adLoader.loadAd(AdRequest.builder().build())
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels by VOLLEY_TAG, covering both the detail request and any basket requests sent
        // with the same tag.
        App.instance!!.cancelPendingRequests(VOLLEY_TAG)
    }

    /**
     * Sends one request for the full discount and binds every view from DiscountModel.fromJSON of
     * the response. The preview only drives the ad; all text on screen comes from this response.
     */
    private fun startLoading(apiUrl: String) {
        zUtils.request(apiUrl, VOLLEY_TAG, { jData ->
            val model = DiscountModel.fromJSON(jData)

            // When there is no note, it stays hidden as onCreate left it.
            if (model.imageNote != null) {
                v_images_note.text = model.imageNote
                v_images_note.visibility = View.VISIBLE
            }

            Glide.with(this).load(model.bannerUrl).into(v_banner)
            // A tap on the banner opens a fullscreen gallery over model.images with a custom
            // overlay, and Glide loads each page with a placeholder.
            v_banner.setOnClickListener {
                val overlayView: View = LayoutInflater.from(_ctx).inflate(R.layout.image_viewer_catalog, null)
                val builder = StfalconImageViewer.Builder(_ctx, model.images, object : ImageLoader<DiscountModel.Image> {
                    override fun loadImage(imageView: ImageView, image: DiscountModel.Image) {
                        Glide.with(_ctx)
                            .load(image.imageUrl)
                            .placeholder(R.drawable.image_viewer_catalog_placeholder)
                            .into(imageView)
                    }
                })
                builder.withImageMarginPixels(20)
                builder.withOverlayView(overlayView)
                builder.withImageChangeListener(object : OnImageChangeListener {
                    // Runs on each page change. It shows the image's note in the header and
                    // rebinds the arrows to step one page from the current position, greying the
                    // left arrow on the first image and the right arrow on the last. With 3 images
                    // at position 0, left is grey, right is white and a tap on right moves to 1.
                    override fun onImageChange(position: Int, viewer: StfalconImageViewer<DiscountModel.Image>) {
                        val image = model.images.get(position)
                        // The bottom section of the shared overlay layout is always hidden in this
                        // viewer.
                        overlayView.findViewById<LinearLayout>(R.id.v_bottom)?.visibility = View.GONE
                        overlayView.findViewById<TextView>(R.id.v_header)?.text = image.note
                        overlayView.findViewById<ImageView>(R.id.v_arrow_left)?.let {
                            it.setColorFilter(if (position == 0) Color.DKGRAY else Color.WHITE)
                            it.setOnClickListener {
                                viewer.setCurrentPosition(position - 1)
                            }
                        }
                        overlayView.findViewById<ImageView>(R.id.v_arrow_right)?.let {
                            it.setColorFilter(if (position == model.images.size - 1) Color.DKGRAY else Color.WHITE)
                            it.setOnClickListener {
                                viewer.setCurrentPosition(position + 1)
                            }
                        }
                    }
                })
                builder.show()
            }

            // Promo is shown only when the response has one.
            if (model.promo == null) {
                v_promo.visibility = View.GONE
            } else {
                v_promo.visibility = View.VISIBLE
                v_promo.text = model.promo
            }

            v_complaint_btn.text = model.complaint.btnText
            // Opens a mailto link with complaint.mailTitle as the subject.
            v_complaint_btn.setOnClickListener {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("mailto:support@shop.example?subject=${model.complaint.mailTitle}")))
            }

            v_period.text = model.period.note
            // parseColor throws on a string it cannot parse, so period.color must be a color form
            // such as #RRGGBB.
            v_period.textColor = Color.parseColor(model.period.color)

            v_price.text = model.price.priceNote
            v_old_price.text = model.price.oldPriceNote
            // ORs strike-through into the existing flags so other paint flags are kept.
            v_old_price.setPaintFlags(v_old_price.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG)

            v_title.text = model.productName
            v_title_2.text = model.productName

            // The description is rendered as HTML; without one, its whole wrapper is hidden.
            if (model.desc != null) {
                zUtils.setHtml(v_desc, model.desc, true)
                v_desc_wrapper.visibility = View.VISIBLE
            } else {
                v_desc_wrapper.visibility = View.GONE
            }

            v_company_name.text = model.company.name
            v_company_filials.text = model.company.filialsMeta.titleDetails
            v_share_text.text = model.share.note
            v_share_btn.setOnClickListener {
                // Opens a share chooser with an empty title; any exception is reported through
                // reportAPI instead of escaping the click handler.
                try {
                    _ctx.startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain"
                        putExtra(Intent.EXTRA_TEXT, model.share.text)
                    }, ""))
                    zUtils.reportYa("$LOG_TAG share")
                } catch (e: Exception) {
                    zUtils.reportAPI(e.toString(), true)
                }
            }

            // Uses the URL imageUrlCache holds for the logo URL when there is one, else the logo
            // URL itself, and crops it to a circle.
            Glide
                    .with(_ctx)
                    .load(imageUrlCache.get(model.company.logoUrl).let { if (it == null) model.company.logoUrl else it })
                    .apply(RequestOptions.circleCropTransform())
                    .into(v_company_logo)

            // Rebuilds the label and icon from model.basket; it runs once here and again after
            // each basket response.
            val updateBasketButtonUi = {
                v_add_to_basket_text.text = model.basket.buttonText
                v_add_to_basket_icon.setImageResource(if (model.basket.num == 0) R.drawable.ic_add_black_24dp else R.drawable.ic_done_black_24dp)
            }
            updateBasketButtonUi()
            // Sends an add or delete request. The response's message goes to a Snackbar. Its
            // basket object replaces model.basket through BasketCache.set, keyed by model.id. Its
            // get object is stored as a string in UserModel.basketListResponse before the button
            // refreshes.
            val basketProc = { apiUrl: String ->
                zUtils.request(apiUrl, VOLLEY_TAG, { jData ->
                    Snackbar.make(v_coordinatorLayout, jData.getString("message"), Snackbar.LENGTH_LONG)
                            .show()
                    model.basket = DiscountModel.Basket.BasketCache.set(model.id,
                            DiscountModel.Basket.fromJSON(jData.getJSONObject("basket")))
                    UserModel.basketListResponse = jData.getJSONObject("get").toString()
                    updateBasketButtonUi()
                }, _ctx)
            }
            v_add_to_basket_btn.setOnClickListener {
                // A num of 0 means the item is not in the basket, so a tap adds it and reports the
                // add; any other count sends the delete URL. The choice flips only after a
                // response updates model.basket.
                if (model.basket.num == 0) {
                    basketProc(model.basket.addApiUrl)
                    model.basket.yaReportAdd(LOG_TAG)
                } else {
                    basketProc(model.basket.delApiUrl)
                }
            }

            // Opens the company's map screen with this discount's company.
            v_filials_wrapper.setOnClickListener {
                CompanyMapActivity.start(_ctx, model.company)
            }

            // Swapped last, so the content appears only after every binding above has run.
            v_progress_bar.visibility = View.GONE
            v_full_wrapper.visibility = View.VISIBLE
        }, _ctx)
    }
}
