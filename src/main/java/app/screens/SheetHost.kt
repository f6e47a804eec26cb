/*
 * Keeps the stack of open sheets and dialogs for the Compose UI and decides how each new screen is
 * pushed onto it. Every request ends in a ModalEntry appended to a snapshot list that composables
 * observe, so adding to that list is what makes a sheet appear. showScreen may first show an
 * interstitial for the given placement and add the sheet only once the ad is dismissed.
 * showCompany and showSearch pick a placement and content and then go through showScreen.
 */
package app.screens

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.spring
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import app.di.FileUtils
import app.discount.CompanyUi2
import app.discount.AlertEmitter
import app.messaging.MessageUtils
import app.ads2.AdManager
import app.ads2.AdType
import ads2.AdPlacement
import app.ui3.StartSessionJob
import com.dormedor.skorolek.MainActivity

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
class SheetHost {
    /**
     * Snapshot state list: adding an entry triggers recomposition of whatever reads it.
     */
    val sheets: SnapshotStateList<ModalEntry> = mutableStateListOf()

    /**
     * Bottom sheets are anchored bottom-center and pass true where addCenterDialog passes its
     * dismissible flag, with the same 1500-stiffness fade in and out.
     */
    fun addSheet(content: @Composable () -> Unit) {
        val sheet = ModalEntry(
            this,
            fadeIn(spring(stiffness = 1500.0f)),
            fadeOut(spring(stiffness = 1500.0f)),
            Alignment.BottomCenter,
            true,
            {},
            content
        )
        sheets.add(sheet)
    }

    @OptIn(ExperimentalMaterial3Api::class)
    fun showCompany(companyUi: CompanyUi2) {
        // The session job is launched before the checks below, so it runs even when no screen is
        // opened.
        MessageUtils.launchInScope(
            FileUtils.appScope()) { StartSessionJob(companyUi)(this) }

        // With no discounts the company is not opened; an alert titled with the company name is
        // emitted in the app scope instead.
        if(companyUi.discountsCount == 0) {
            MessageUtils.launchInAppScope { AlertEmitter(companyUi.name, "Все акции закончились. Ожидаем выход нового каталога акций.")() }
            return;
        }
        // Example: scansCount 2 opens ScansView under SCAN; scansCount 0 with discountsCount 5
        // opens CompanyFs under COMPANIES.
        if(companyUi.scansCount > 0) {
            val id = companyUi.id
            showScreen(AdPlacement.SCAN) { ScansView(id) }
        } else {
            showScreen(AdPlacement.COMPANIES) { CompanyFs(companyUi) }
        }
    }

    /**
     * Search always opens under the SEARCH placement.
     */
    fun showSearch(initQ: String, companiesUi: List<CompanyUi2>) =
        showScreen(AdPlacement.SEARCH) { SearchFs(initQ, companiesUi) }

    fun showScreen(adPlacement: AdPlacement? = null, content: @Composable () -> Unit) {
        if(adPlacement != null) {
            val key = adPlacement.value();
            // An interstitial is due only when all three hold: the ad limits query reports an
            // entry for this key, debug mode is off, and the key maps back to a placement for
            // which AdManager.shouldShowAd returns true; with debug active, for example, the sheet
            // is added at once.
            val shouldShowAd = AdManager.adLimitsDatabase.adLimitsQueries.exists(AdType.Interstitial.name, key).executeAsOne() as Boolean
                    && !AdManager.isDebugActive
                    && AdPlacement.find(key)?.let {
                AdManager.shouldShowAd(AdType.Interstitial, it)
            } == true
            // Local helper that calls the member addSheet(content), so every exit path below
            // pushes the same content.
            fun addSheet() { this.addSheet(content) }
            if(!shouldShowAd) {
                addSheet()
                return
            }
            // An interstitial is due: the sheet is added once the ad is dismissed
            if (capture.CurrentActivity.holder == null) {
                addSheet()
                return
            }
            capture.CurrentActivity.holder?.let {
                val activity = it.activity as MainActivity
                val interstitialHolder = activity.interstitialHolder
                if(interstitialHolder != null) {
                    if (interstitialHolder.interstitialAd == null || activity.isFinishing) {
                        addSheet()
                        return
                    }
                    // The placement key and the callback that adds the sheet are both set on the
                    // holder before show() is called.
                    interstitialHolder.adId = key
                    interstitialHolder.onAdDismissed = { addSheet() }
                    if (interstitialHolder.interstitialAd != null) {
                        interstitialHolder.interstitialAd?.show(activity)
                        return
                    }
                } else {
                    addSheet()
                }
            }
            return
        }
        addSheet(content)
    }

    /**
     * Centered variant with the same fades as addSheet, but the caller chooses whether the dialog
     * is dismissible.
     */
    fun addCenterDialog(dismissible: Boolean, content: @Composable () -> Unit) {
        val sheet = ModalEntry(
            this,
            fadeIn(spring(stiffness = 1500.0f)),
            fadeOut(spring(stiffness = 1500.0f)),
            Alignment.Center,
            dismissible,
            {},
            content
        )
        sheets.add(sheet)
    }
}
