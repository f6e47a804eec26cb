/*
 * Runs one of two deferred actions chosen by kind: sending an empty message with what 1 to a
 * Handler, or relaunching the app's launch activity in a cleared task and then ending the process.
 * The target is cast to the type its kind expects, so a mismatched pair fails with a
 * ClassCastException when run.
 */
package app.ui2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.view.View
import androidx.customview.widget.ViewDragHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.journeyapps.barcodescanner.BarcodeView
import java.lang.ref.ReferenceQueue
import java.util.logging.Level

class DispatchRunnable(val target: Any?,
                       val kind: Int) : Runnable {
    override fun run() {
        when(kind){
            0->{
                (target as Handler).sendEmptyMessage(1)
            }
            1->{
                val context = target as Activity
                val packageManager = context.packageManager
                val intent = packageManager.getLaunchIntentForPackage(context.packageName)
                if (intent != null) {
                    val componentName = intent.component
                    if (componentName != null) {
                        // makeRestartActivityTask clears the existing task so the launch activity
                        // starts again as its root.
                        context.startActivity(Intent.makeRestartActivityTask(componentName))
                    }
                }
                // The exit runs even when no launch intent or component was found.
                Runtime.getRuntime().exit(0)
            }
        }
    }
}
