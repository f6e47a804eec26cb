/*
 * For a company pin, it clears the saved appLinkCompany preference, fetches the company by that
 * pin, and collects the results with CompanyLinkCollector; BannersEmitter(5) handles errors in the
 * flow.
 */
package splash

import app.network.KtorfitApi
import app.remote.flow.BannersEmitter
import kotlinx.coroutines.flow.catch
import prefs.PrefKey as DividerFgContent

class CompanyPinContinuation : suspend (String) -> Unit {
    override suspend fun invoke(companyPin: String) {
        DividerFgContent.appLinkCompany.save(null)
        KtorfitApi.getCompanyByPin(companyPin)
            .catch(BannersEmitter(5))
            .collect(CompanyLinkCollector)
    }
}
