/*
 * Asks for camera permission and, when it is granted, builds a ZXing scan intent from AddCardData
 * and launches it through a ResultFragment under request code 71. Before the fragment is added, a
 * PendingResult callback is put in the shared ResultRegistry. That callback turns the scan outcome
 * into an AddCardListener call. Every other permission outcome logs under one tag and shows a
 * dialog passed to bindLifecycleObserver, and only permanent denial leads to the system settings
 * page.
 */
package app.scanmap

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import app.norsara.bindLifecycleObserver as bindToActivity
import cards.AddCardListener
import com.google.zxing.integration.android.IntentIntegrator
import com.dormedor.skorolek.controllers.CardScannerActivity
import fragment.result.PendingResult
import fragmentresult.ResultFragment
import com.afollestad.materialdialogs.MaterialDialog as Dismissable
import app.messaging.MessageUtils
import permission.PermissionCancelled
import permission.PermissionChecker
import permission.PermissionDenied
import permission.PermissionDeniedPermanently
import permission.PermissionGranted
import permission.PermissionNeedsRationale
import app.report.AddCardData
import resultregistry.ResultRegistry

internal class CardScanner(
    private val activity: AppCompatActivity,
    private val config: AddCardData,
    private val listener: AddCardListener
    , private val extras: Bundle? = null
) {
    /**
     * The call suspends in PermissionChecker.request until an outcome arrives, and the when covers
     * five outcome types in four branches. Each branch only schedules UI or a callback, so scan
     * returns before any scan result exists.
     */
    suspend fun scan() {
        val tag = "scanCard() permissions"
        val permissions = arrayOf(
            Manifest.permission.CAMERA
        )
        when (PermissionChecker.request(activity, permissions)) {
            is PermissionGranted -> {
                val integrator = IntentIntegrator(activity)
                integrator.setCaptureActivity(CardScannerActivity::class.java)
                integrator.setPrompt("")
                // Each optional config value becomes an extra only when it is non-null, so an
                // absent value leaves that key out of the intent. For manual, only its description
                // is sent.
                config.infoText?.let { integrator.addExtra("info_text", it) }
                config.manual?.let { integrator.addExtra("manual_desc", it.description) }
                config.exCameraZxingTypes?.let { integrator.addExtra("ex_zxing_types", it) }
                // Image capture is switched on only on request, and only then can the callback
                // find SCAN_RESULT_IMAGE_PATH filled.
                if (config.canSendImage) {
                    integrator.setBarcodeImageEnabled(true)
                }
                val intent = integrator.createScanIntent()
                // Caller extras are merged after the integrator's extras, so a key present in both
                // takes the caller's value.
                extras?.let { intent.putExtras(it) }

                // The scan result comes back through a headless fragment registered under request code 71
                val registry = ResultRegistry.instance ?: ResultRegistry().also {
                    it.pending = LinkedHashMap()
                    ResultRegistry.instance = it
                }
                val fragmentManager = activity.supportFragmentManager
                val pending = registry.pending
                // Only one entry for code 71 may exist in the map. A second scan while it is still
                // there throws IllegalArgumentException here, before any fragment is added.
                require(!pending.containsKey(71)) { "There is already a pending request for requestCode 71." }
                val pendingResult = PendingResult()
                // On RESULT_OK the four extras are read from the returned intent, and each becomes
                // null when the data intent is null. For example, a scan with no image saved gives
                // a code and a format, a null imagePath and whatever manual holds.
                pendingResult.callback = { result ->
                    when {
                        result.resultCode == Activity.RESULT_OK -> {
                            val code = result.data?.getStringExtra("SCAN_RESULT")
                            val zxingType = result.data?.getStringExtra("SCAN_RESULT_FORMAT")
                            val imagePath = result.data?.getStringExtra("SCAN_RESULT_IMAGE_PATH")
                            val manual = result.data?.getStringExtra("manual")
                            listener.cardResult(code, zxingType, imagePath, manual)
                        }
                        // For a non-OK result such as a cancelled scan, when manual entry is
                        // configured, the listener gets null scan fields and an empty manual
                        // string. Without manual entry, the result code is only logged.
                        config.manual != null -> listener.cardResult(null, null, null, "")
                        else -> MessageUtils.logMessage("scanner failure ${result.resultCode}")
                    }
                }
                // The entry is put in the map before the transaction is committed, so it is
                // already there whenever the fragment is created.
                pendingResult.fragmentManager = fragmentManager
                pending[71] = pendingResult
                val fragment = ResultFragment()
                // The fragment receives the launch intent and the same request code, 71, that keys
                // the map entry.
                fragment.arguments = Bundle().apply {
                    putParcelable("launch_intent", intent)
                    putInt("request_code", 71)
                }
                val transaction = fragmentManager.beginTransaction()
                // The fragment is added with no container and a null tag, so it has no view in the
                // layout.
                transaction.add(fragment, null)
                transaction.commit()
            }
            is PermissionNeedsRationale, is PermissionDenied -> {
                // A rationale request and a plain denial share one dialog. Its positive button
                // calls scanCard with the same activity, config and listener, and its negative
                // button has no action.
                MessageUtils.logMessage("$tag NeedsRationale/JustDenied")
                Dismissable(activity)
                    .message(text = "Для сканирования карт необходим доступ к камере")
                    .positiveButton(text = "Дать доступ") { scanCard(activity, config, listener) }
                    .negativeButton(null)
                    .also { bindToActivity(it, activity) }
                    .show()
            }
            is PermissionCancelled -> {
                // A cancelled request is handled the same way but with its own message, and its
                // positive button calls scanCard again.
                MessageUtils.logMessage("$tag Cancelled")
                Dismissable(activity)
                    .message(text = "Не удалось получить доступ к камере")
                    .positiveButton(text = "Повторить") { scanCard(activity, config, listener) }
                    .negativeButton(null)
                    .also { bindToActivity(it, activity) }
                    .show()
            }
            is PermissionDeniedPermanently -> {
                MessageUtils.logMessage("$tag DeniedPermanently")
                Dismissable(activity)
                    .message(text = "Для сканирования карт необходим доступ к камере")
                    .positiveButton(text = "Перейти в настройки доступа") {
                        // Opens this app's details page in system settings, found by a package URI
                        // built from the activity's package name.
                        val action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        val uri = Uri.fromParts("package", activity.packageName, null)
                        activity.startActivity(Intent(action, uri))
                    }
                    .negativeButton(null)
                    .also { bindToActivity(it, activity) }
                    .show()
            }
        }
    }
}
