/*
 * Parses a JSON payload into catalog items and shows them in a full-screen, swipeable image
 * viewer, with one shared overlay for the description, arrow buttons and an ad container. Three
 * local factories build ad views: a Yandex native ad, a Yandex 320x50 banner and a myTarget
 * banner. They are handed to CatalogAdChecker, which picks one factory per catalog and stores the
 * result on the item's adView. On every page change the listener hides or fills the ad container,
 * pre-creates the next catalog's Yandex ad, and rewires the arrows for the new position.
 */
package com.dormedor.skorolek.controllers

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.my.target.ads.MyTargetView
import com.stfalcon.imageviewer.StfalconImageViewer
import com.stfalcon.imageviewer.listeners.OnImageChangeListener
import com.stfalcon.imageviewer.loader.ImageLoader
import com.yandex.mobile.ads.AdEventListener
import com.yandex.mobile.ads.AdRequest
import com.yandex.mobile.ads.AdRequestError
import com.yandex.mobile.ads.AdSize
import com.yandex.mobile.ads.AdView
import com.yandex.mobile.ads.nativeads.NativeAdException
import com.yandex.mobile.ads.nativeads.NativeAdLoader
import com.yandex.mobile.ads.nativeads.NativeAdLoaderConfiguration
import com.yandex.mobile.ads.nativeads.NativeAppInstallAd
import com.yandex.mobile.ads.nativeads.NativeAppInstallAdView
import com.yandex.mobile.ads.nativeads.NativeContentAd
import com.yandex.mobile.ads.nativeads.NativeContentAdView
import com.dormedor.skorolek.R
import com.dormedor.skorolek.models.CompanyModel.Catalogs
import com.dormedor.skorolek.models.CompanyModel.Catalogs.CatalogItem
import com.dormedor.skorolek.zUtils

import org.json.JSONObject

/**
 * Each invocation inflates a fresh overlay and opens a new viewer, so nothing is carried between
 * calls.
 */
internal class CatalogViewerCallback(private val activity: Activity): (JSONObject) -> Unit {

    override fun invoke(json: JSONObject) {
        val catalogs = Catalogs.fromJSON(json).list

        // The overlay is inflated once and reused for every page, so onImageChange must reset all
        // of its views on each change.
        val overlayView = LayoutInflater.from(activity).inflate(R.layout.image_viewer_catalog, null)

        // Функция для добавления в каталог блока нативной рекламы yandex
        val getViewWithYaAd: (String) -> View = { adBlockId ->
            val linearLayout = LinearLayout(activity)
            linearLayout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val adLoaderConfiguration = NativeAdLoaderConfiguration.Builder(adBlockId, true)
                    .setImageSizes("small", "medium").build()
            val nativeAdLoader = NativeAdLoader(App.instance!!, adLoaderConfiguration)

            nativeAdLoader.setOnLoadListener(object : NativeAdLoader.OnLoadListener {
                // The LinearLayout is returned empty right away and this callback fills it later,
                // so a container that already shows the layout picks up the ad once it loads.
                override fun onAppInstallAdLoaded(nativeAppInstallAd: NativeAppInstallAd) {
                    val nativeAdView = LayoutInflater.from(activity).inflate(R.layout.discounts_catalogs_slider_ad_ya_app, null) as NativeAppInstallAdView
                    nativeAdView.setAgeView(nativeAdView.findViewById(R.id.v_age))
                    nativeAdView.setBodyView(nativeAdView.findViewById(R.id.v_body))
                    nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.v_call_to_action))
                    nativeAdView.setIconView(nativeAdView.findViewById(R.id.v_image))
                    nativeAdView.setSponsoredView(nativeAdView.findViewById(R.id.v_sponsored))
                    nativeAdView.setTitleView(nativeAdView.findViewById(R.id.v_title))
                    nativeAdView.setWarningView(nativeAdView.findViewById(R.id.v_warning))
                    // A failed bind is only reported; the unbound view is still added below.
                    try {
                        nativeAppInstallAd.bindAppInstallAd(nativeAdView)
                    }
                    catch (e: NativeAdException) {
                        zUtils.reportAPI(e.message.toString())
                    }
                    linearLayout.addView(nativeAdView)
                }

                override fun onContentAdLoaded(nativeContentAd: NativeContentAd) {
                    val nativeAdView = LayoutInflater.from(activity).inflate(R.layout.discounts_catalogs_slider_ad_ya_content, null) as NativeContentAdView
                    nativeAdView.setTitleView(nativeAdView.findViewById(R.id.v_title))
                    nativeAdView.setSponsoredView(nativeAdView.findViewById(R.id.v_sponsored))
                    nativeAdView.setAgeView(nativeAdView.findViewById(R.id.v_age))
                    nativeAdView.setBodyView(nativeAdView.findViewById(R.id.v_body))
                    nativeAdView.setImageView(nativeAdView.findViewById(R.id.v_image))
                    nativeAdView.setWarningView(nativeAdView.findViewById(R.id.v_warning))
                    try {
                        nativeContentAd.bindContentAd(nativeAdView)
                    }
                    catch (e: NativeAdException) {
                        zUtils.reportAPI(e.message.toString())
                    }
                    linearLayout.addView(nativeAdView)
                }

                // On failure the layout stays empty and nothing is reported.
                override fun onAdFailedToLoad(adRequestError: AdRequestError) {
                }
            })

            nativeAdLoader.loadAd(AdRequest.builder().build())
            linearLayout
        }

        // Функция для добавления в каталог yandex сommon-баннера с ограниченным размером 320x50
        val getViewWithYaAd_320x50: (String) -> View = { adBlockId ->
            val linearLayout = LinearLayout(activity)
            linearLayout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            linearLayout.gravity = Gravity.CENTER_HORIZONTAL

            val adView = AdView(activity)
            adView.setBlockId(adBlockId)
            adView.setAdSize(AdSize.BANNER_320x50)
            adView.setAdEventListener(object: AdEventListener.SimpleAdEventListener() {
                // The banner is added only once it has loaded, so an unloaded banner never takes
                // space; an addView failure is reported instead of thrown.
                override fun onAdLoaded() {
                    try {
                        linearLayout.addView(adView)
                    }
                    catch (e: Exception) {
                        zUtils.reportYa("CompaniesVerticalFragment $e")
                    }
                }
            })
            adView.loadAd(AdRequest.Builder().build())

            linearLayout
        }

        val getViewWithMyTargetAd: (slotId: Int) -> MyTargetView = { slotId ->
            MyTargetView(activity).apply {
                init(slotId, 0, true)
                layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                }
                // The listener is set before load() at the end of the block, so the load result is
                // reported through it.
                listener = object: MyTargetView.MyTargetViewListener {
                    override fun onLoad(banner: MyTargetView) {
                        zUtils.reportYa("CompaniesVerticalFragment myTarget ad exists")
                    }

                    override fun onNoAd(reason: String, banner: MyTargetView) {
                        zUtils.reportYa("CompaniesVerticalFragment myTarget no ad")
                    }

                    override fun onClick(banner: MyTargetView) {
                    }
                }
                load()
            }
        }

        // One checker serves every page; its results live on each CatalogItem, so Yandex views are
        // reused on revisits while myTarget views are rebuilt.
        val checkUpAdForCatalog = CatalogAdChecker(getViewWithMyTargetAd, getViewWithYaAd, getViewWithYaAd_320x50)

        // Верхний отступ контейнера под рекламу. По-умолчанию 0
        var containerTopPaddingPixels = 0
        // One catalog with any ad sets the padding for all pages; for example, with catalogs [no
        // ad, Yandex ad] both pages get dpToPx(60) of top padding.
        for (catalog in catalogs) {
            // Если в каталоге есть какая-либо реклама, то задаётся отступ
            if (catalog.yaAdBlockId != null || catalog.yaAd_320x50 != null || catalog.myTargetAd_320x50 != null) {
                containerTopPaddingPixels = zUtils.dpToPx(60)
            }
        }

        // Glide shows the placeholder drawable until catalog.imageUrl has loaded into the page's
        // ImageView.
        StfalconImageViewer.Builder<CatalogItem>(activity, catalogs, object : ImageLoader<CatalogItem> {
            override fun loadImage(imageView: ImageView, catalog: CatalogItem) {
                Glide.with(activity).load(catalog.imageUrl).
                placeholder(R.drawable.image_viewer_catalog_placeholder).into(imageView)
            }
        }).apply {
            withImageMarginPixels(20)
            withContainerPaddingPixels(0, containerTopPaddingPixels, 0, 0)
            withOverlayView(overlayView)
            withImageChangeListener(object : OnImageChangeListener {
                override fun onImageChange(position: Int, viewer: StfalconImageViewer<Any>) {
                    // The position indexes the same list that was given to the builder, so it maps
                    // directly to the shown catalog.
                    val catalog = catalogs[position]
                    val adBlockContainer = overlayView.findViewById<LinearLayout>(R.id.v_ad_block_container)!!

                    // A catalog with none of the three ad ids hides the container, so a view left
                    // over from the previous page is not shown.
                    if (catalog.yaAdBlockId == null && catalog.yaAd_320x50 == null && catalog.myTargetAd_320x50 == null) {
                        adBlockContainer.visibility = View.GONE
                    }
                    else {
                        adBlockContainer.visibility = View.VISIBLE
                        checkUpAdForCatalog(catalog)
                        // Clearing first drops the previous page's view; a cached adView that was
                        // shown before is detached from the container here, so it can be added
                        // again without already having a parent.
                        adBlockContainer.removeAllViews()
                        adBlockContainer.addView(catalog.adView)

                        // Создание следующего ad во время текущего, который будет виден по свайпу
                        var nextCatalog: CatalogItem? = null
                        // For 3 catalogs at position 2, 3 > 3 is false, so the last page has no
                        // next catalog to prepare.
                        if (catalogs.size > position + 1) {
                            nextCatalog = catalogs[position + 1]
                        }
                        // Реклама myTarget для следующего каталога заранее не создаётся
                        nextCatalog?.let {
                            // A myTarget view would be rebuilt by the checker on arrival anyway,
                            // so only Yandex ads are created ahead of the swipe.
                            if (it.myTargetAd_320x50 == null) {
                                checkUpAdForCatalog(it)
                            }
                        }
                    }

                    // Описание каталога
                    overlayView.findViewById<TextView>(R.id.v_header)?.text = catalog.desc

                    // Слева
                    overlayView.findViewById<ImageView>(R.id.v_arrow_left)?.let {
                        // The left arrow is drawn dark gray on the first page and white elsewhere.
                        it.setColorFilter(if (position == 0) Color.DKGRAY else Color.WHITE)
                        it.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View?) {
                                // Uses the position captured at this change; setOnClickListener
                                // replaces the previous listener, so handlers do not pile up on
                                // the shared overlay.
                                viewer.setCurrentPosition(position - 1)
                            }
                        })
                    }

                    // Справа
                    overlayView.findViewById<ImageView>(R.id.v_arrow_right)?.let {
                        // The right arrow is drawn dark gray on the last page, for example at
                        // position 4 of 5 catalogs.
                        it.setColorFilter(if (position == catalogs.size - 1) Color.DKGRAY else Color.WHITE)
                        it.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View?) {
                                viewer.setCurrentPosition(position + 1);
                            }
                        })
                    }
                }
            })

        }.show()
    }
}
