/*
 * Waits 1500 ms in the calling coroutine, then hands a PaddingCoroutine run for the branch to
 * launchOnMain.
 */
package app.scanmap

import app.norsara.launchOnMain
import app.company.Filial as Branch
import com.dormedor.skorolek.controllers.CompanyMapActivity
import kotlinx.coroutines.delay

class DelayedCompanyFocus(private val activity: CompanyMapActivity,
                          private val company: Branch){
    suspend fun run(){
        delay(1500)
        launchOnMain {
            PaddingCoroutine(activity, company).run()
        }
    }
}
