/*
 * Routes UI events from several screens to navigation, sharing, links, mail, ads and notification
 * actions. A screen receives an EventDispatcher as a plain function, and the kind fixed at
 * construction decides which event type the untyped argument is cast to: 0 basket UiAction, 1
 * CompanyEvent, 2 actions.Action, 3 UiMarker, any other value CompanyAction. Navigation goes
 * through the shared SheetHost, closing goes through the ModalEntry the screen sits in, and other
 * apps are started from the MainActivity. Where a branch itself starts a share chooser, a mail app
 * or a custom tab, it catches and logs failures instead of letting them escape.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.screens

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.browser.customtabs.CustomTabsIntent
import ads2.AdPlacement
import analytics.AnalyticsHolder
import app.basket.ui.BasketDismiss
import app.basket.ui.OpenBasketSearch
import app.basket.ui.OpenDiscountDetails
import app.basket.ui.UiAction
import app.norsara.requestNotificationPermission
import app.norsara.notificationManager
import app.cards.CallbackDispatcher
import app.companymap.CompanyData
import app.core.prepareRewardedAd as setupRewardedAd
import app.di.FileUtils
import app.extras.extrasOf
import app.imageloading.ImageViewerCallback
import app.invite.AskQuestion
import app.invite.ChangeNotificationsState
import app.invite.InviteCancel
import app.invite.OpenInviteHelp
import app.invite.InviteDone
import app.invite.InviteFriend
import app.invite.OpenInvite
import app.invite.UiMarker
import app.scanner.launchCardScanner
import app.messaging.MessageUtils
import app.search.CompanyAction
import app.search.RewardedAdClick
import app.search.SearchClose
import app.lansatec.AddCustomSeldeNex as AddCustomSeldeNexClick
import app.lansatec.CardClick
import app.lansatec.CompanyCardClick
import app.lansatec.DiscountItemClick
import app.lansatec.MyRubricClick
import app.lansatec.NoAction
import app.lansatec.RequestNotifications
import app.lansatec.RubricClick
import app.ui3.verifyAndDisableNotifApi
import app.viewerdata.ImageViewerOverlay
import com.stfalcon.imageviewer.StfalconImageViewer
import com.stfalcon.imageviewer.R as ViewerR
import com.yandex.mobile.ads.rewarded.RewardedAd
import com.dormedor.skorolek.MainActivity
import com.dormedor.skorolek.R
import com.dormedor.skorolek.controllers.CompanyMapActivity
import feature.company.CompanyBack
import feature.company.CompanyEvent
import feature.company.Sections
import feature.company.TogglePin
import actions.ActionBack
import actions.Action as ActionEvent
import actions.Complaint
import actions.OpenImageSlider
import actions.OpenMap
import actions.ShowSimilar
import io.appmetrica.analytics.AppMetrica

/**
 * Implements (Any) -> Unit so a screen can call the instance directly as its event callback; one
 * instance handles every event that screen emits.
 */
class EventDispatcher(
    val sheet: ModalEntry,
    val host: SheetHost,
    val activity: MainActivity,
    val kind: Int
) : (Any) -> Unit {

    /**
     * Same as the primary constructor, with activity and host swapped in the parameter order.
     */
    constructor(sheet: ModalEntry, activity: MainActivity, host: SheetHost, kind: Int) :
        this(sheet, host, activity, kind)

    /**
     * Fixes kind to 3, the UiMarker branch, for callers that emit UiMarker events.
     */
    constructor(activity: MainActivity, host: SheetHost, sheet: ModalEntry) :
        this(sheet, host, activity, 3)

    override fun invoke(
        e: Any
    ) {
        // A kind that does not match the event's real type makes the cast below throw
        // ClassCastException, so each screen must be given the kind of its own event type.
        when (kind) {
            0 -> when (val event = e as UiAction) {
                BasketDismiss -> sheet.dismiss()
                is OpenBasketSearch -> host.showSearch(event.text, emptyList())
                is OpenDiscountDetails -> host.showScreen(AdPlacement.PRODUCT_CARD) {
                    DiscountFs(event.discountUi)
                }
                is app.basket.ui.OpenUrl -> {
                    try {
                        // Default custom tab without setShowTitle, unlike the actions.OpenUrl
                        // branch.
                        CustomTabsIntent.Builder().build().launchUrl(activity, Uri.parse(event.url))
                    } catch (e: Exception) {
                        FileUtils.logException(e)
                        // Duration 1 equals Toast.LENGTH_LONG, the constant the actions.OpenUrl
                        // branch uses.
                        Toast.makeText(
                            activity,
                            "Невозможно выполнить переход по ссылке",
                            1
                        ).show()
                    }
                }
                is app.basket.ui.Share -> {
                    try {
                        val sendIntent: Intent = Intent().apply {
                            action = Intent.ACTION_SEND
                            type = "text/plain"
                            putExtra(Intent.EXTRA_TEXT, event.text)
                        }
                        // The chooser has an empty title; a failure here is only logged, with no
                        // message shown to the user.
                        val shareIntent: Intent = Intent.createChooser(sendIntent, "")
                        activity.startActivity(shareIntent)
                    } catch (e: java.lang.Exception) {
                        MessageUtils.logMessage(e.toString())
                    }
                }
            }
            1 -> when (val event = e as CompanyEvent) {
                // Going back from the company screen closes the sheet it sits in.
                CompanyBack -> sheet.dismiss()
                is TogglePin -> event.company.togglePin()
                is Sections -> when (val e = event.event) {
                    is app.lansatec.RewardedAdClick -> setupRewardedAd(e.vm, e.rewardedAd as RewardedAd, activity)
                    RequestNotifications -> requestNotificationPermission(activity)
                    is CardClick -> host.showScreen {
                        SectionsFs(e)
                    }
                    is app.lansatec.OpenCompany -> {
                        // showCompany may emit an alert instead of opening a screen when the
                        // company has no discounts.
                        host.showCompany(e.company)
                    }
                    is app.lansatec.CustomBannerClick -> {
                        // Banner and slider clicks in sections go through CompanyFs.openUrl, as do
                        // those of the search branch.
                        openUrl(e.link, activity)
                    }
                    is app.lansatec.CustomSliderClick -> {
                        openUrl(e.link, activity)
                    }
                    is DiscountItemClick -> host.showScreen(AdPlacement.PRODUCT_CARD) {
                        DiscountFs(e.discountUi)
                    }
                    is MyRubricClick -> host.showScreen(AdPlacement.RUBRICS) {
                        SectionsListFs(e, host)
                    }
                    is RubricClick -> host.showScreen { SectionsFs(e) }
                    is NoAction -> {}
                    is CompanyCardClick -> {
                        // Both card branches start the scanner with CallbackDispatcher(15); a
                        // company card passes its config and no extras, a custom card passes its
                        // addCardData and its title under the "title" extra.
                        launchCardScanner(activity, e.seldeNexCompany.config, null, CallbackDispatcher(15))
                    }
                    is AddCustomSeldeNexClick -> {
                        launchCardScanner(
                            activity,
                            e.addCardData,
                            extrasOf("title", e.title),
                            CallbackDispatcher(15)
                        )
                    }
                }
            }
            2 -> when (val event = e as ActionEvent) {
                ActionBack -> sheet.dismiss()
                is Complaint -> {
                    // Both the recipient and the subject of the mail come from the event.
                    val intent: Intent =
                        Intent(Intent.ACTION_VIEW).setData(Uri.parse("mailto:${event.email}?subject=${event.subject}"))
                    // Caught and only logged below: a device without an app for mailto
                    // throws ActivityNotFoundException here.
                    try {
                        activity.startActivity(intent)
                    } catch (e: Exception) {
                        FileUtils.logException(e)
                    }
                }
                is OpenImageSlider -> {
                    val images = event.fullImagesSlider
                    // Inflated with a null parent; the view is handed to the viewer as its
                    // overlay.
                    val overlayView = LayoutInflater.from(activity)
                        .inflate(R.layout.image_viewer_catalog, null)
                    val overlay = ImageViewerOverlay(overlayView, images)
                    // The overlay and the viewer reference each other: its arrows move the viewer.
                    overlay.viewer = StfalconImageViewer.Builder(activity, images, ImageViewerCallback(activity))
                        .withImagesMargin(20).withImageChangeListener(overlay).withOverlayView(overlayView).build()
                    // The viewer is built even for an empty list but shown only when there is at
                    // least one image.
                    if (images.isNotEmpty()) {
                        overlay.viewer.show()
                        // Called by hand after show so the overlay reflects the first image before
                        // any swipe.
                        overlay.onImageChange(0)
                    } else {
                        // The tag is the viewer library's name string.
                        Log.w(
                            activity.getString(ViewerR.string.library_name),
                            "Images list cannot be empty! Viewer ignored."
                        )
                    }
                }
                is OpenMap -> {
                    // The map activity gets its company through this class-level property, not
                    // through Intent extras, so it is assigned before startActivity.
                    CompanyMapActivity.companyData = CompanyData(
                        event.discountUi.companyId,
                        event.discountUi.companyName,
                        event.discountUi.companyImage
                    )
                    activity.startActivity(Intent(activity, CompanyMapActivity::class.java))
                }
                is actions.OpenUrl -> {
                    // As in the basket OpenUrl branch, a failed launch here is caught.
                    val cTintent: CustomTabsIntent = CustomTabsIntent.Builder().setShowTitle(true).build()
                    try {
                        cTintent.launchUrl(activity, Uri.parse(event.url))
                    } catch (e: Exception) {
                        FileUtils.logException(e)
                        Toast.makeText(
                            activity,
                            "Невозможно выполнить переход по ссылке",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
                is actions.Share -> {
                    try {
                        val sendIntent: Intent = Intent().apply {
                            action = Intent.ACTION_SEND
                            type = "text/plain"
                            putExtra(Intent.EXTRA_TEXT, event.text)
                        }
                        val shareIntent: Intent = Intent.createChooser(sendIntent, "")
                        activity.startActivity(shareIntent)
                    } catch (e: java.lang.Exception) {
                        MessageUtils.logMessage(e.toString())
                    }
                }
                is ShowSimilar -> {
                    // Similar items open in a plain sheet with no ad placement.
                    host.showScreen { SimilarFs(event.data) }
                }
            }
            3 -> when (val event = e as UiMarker) {
                is AskQuestion -> {
                    // A fixed recipient with the event's subject appended.
                    val intent: Intent = Intent(Intent.ACTION_VIEW).setData(
                        Uri.parse(
                            "mailto:info@mail.example?subject=" + event.askQuestionSubject
                        )
                    )
                    try {
                        activity.startActivity(intent)
                    } catch (e: Exception) {
                        FileUtils.logException(e)
                    }
                }
                OpenInvite ->  host.showScreen { CitiesFs() }
                OpenInviteHelp -> sheet.dismiss()
                is InviteFriend -> {
                    try {
                        val sendIntent: Intent = Intent().apply {
                            action = Intent.ACTION_SEND
                            type = "text/plain"
                            putExtra(Intent.EXTRA_TEXT, event.inviteTitle)
                        }
                        val shareIntent: Intent = Intent.createChooser(sendIntent, "")
                        activity.startActivity(shareIntent)
                    } catch (e: java.lang.Exception) {
                        MessageUtils.logMessage("MenuFs.kt invite error $e")
                    }
                }
                InviteDone -> sheet.dismiss()
                is ChangeNotificationsState -> {
                    val notificationManager = notificationManager
                    // The current system state is read before branching but passed on only in the
                    // isEnabled case.
                    val enabled = notificationManager.areNotificationsEnabled()

                    // When the event says notifications are on, verifyAndDisableNotifApi runs in a
                    // coroutine in the app scope with the current system state; otherwise the
                    // permission is requested from the activity.
                    if(event.isEnabled) {
                        MessageUtils.launchInScope(
                            FileUtils.appScope(),
                            verifyAndDisableNotifApi(enabled)
                        )
                    } else {
                        requestNotificationPermission(activity)
                    }
                }
                // Cancelling pushes a new MenuImpl sheet; the invite sheet itself is not dismissed
                // here.
                InviteCancel -> host.showScreen { MenuImpl() }
            }
            else -> when (val event = e as CompanyAction) {
                // This branch serves every kind outside 0 to 3; closing search dismisses its
                // sheet.
                SearchClose -> sheet.dismiss()
                is app.search.OpenCompany -> host.showCompany(event.companyUi)
                is app.search.OpenUrl -> {
                    // Search links, banners and sliders all open through the shared openUrl
                    // helper.
                    openUrl(event.url, activity)
                }
                is app.search.DiscountClick -> host.showScreen(AdPlacement.PRODUCT_CARD) {
                    DiscountFs(event.discountUi)
                }
                is app.search.CustomBannerClick -> {
                    openUrl(event.link, activity)
                }
                is app.search.CustomSliderClick -> {
                    openUrl(event.link, activity)
                }
                is RewardedAdClick -> {
                    // Unlike the Sections rewarded-ad branch, this one reports the click to
                    // AppMetrica before preparing the ad.
                    AppMetrica.reportEvent(AnalyticsHolder.rewardedAdClickEvent.name, AnalyticsHolder.rewardedAdClickEvent.params)
                    setupRewardedAd(event.vm, event.rewardedAd as RewardedAd, activity)
                }
            }
        }
    }
}
