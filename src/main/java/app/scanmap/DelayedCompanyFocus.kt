package app.scanmap

import norsara.launchOnIo
import branch.Branch
import com.dormedor.skorolek.controllers.CompanyMapActivity
import kotlinx.coroutines.delay

class DelayedCompanyFocus(private val activity: CompanyMapActivity,
                          private val company: Branch){
    suspend fun run(){
        // Waits 1500 ms before PaddingCoroutine is started.
        delay(1500)
        launchOnIo {
            PaddingCoroutine(activity, company).run()
        }
    }
}
