/*
 * Loads the companies for a URL and a previous branch ID as a flow. The progress dialog is shown
 * when collection starts, and LoaderCollector handles every emission.
 */
package app.scanmap

import android.app.ProgressDialog
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.flow.onStart
import app.remote.flow.ClientServiceHolder
import time.LoaderCollector
import kotlin.jvm.internal.Ref

class CompanyLoader(private val separateCompaniesUrl: Ref.ObjectRef<Any?>,
                    private val prevBranchID: String,
                    private val progressDialog: ProgressDialog,
                    private val onResult: () -> Unit,
                    private val activity: AppCompatActivity){
    suspend fun load(){
        // element must hold a non-null String. Otherwise !! throws NullPointerException or the
        // cast throws ClassCastException. load suspends until the flow completes.
        return ClientServiceHolder.instance.separateCompanies(separateCompaniesUrl.element!! as String, prevBranchID)
                .onStart { progressDialog.show() }
                .collect(LoaderCollector(progressDialog, onResult, activity))
    }
}
