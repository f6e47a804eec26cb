/*
 * Records a company view, stamped with the company id and the current time in seconds, by calling
 * sendCompanyView on the IO dispatcher. The job can be used as a suspend lambda over a
 * CoroutineScope.
 */
package app.ui3

import app.util.CommonHelpers
import app.basket.CompanyViewSq
import app.adblock.db.sendCompanyView
import app.discount.CompanyUi2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StartSessionJob(
    private val state: CompanyUi2
) : suspend (CoroutineScope) -> Unit {
    /** The shape the decompiled callers use: the trailing continuation is always null. */
    constructor(state: CompanyUi2, completion: Continuation<Unit>?) : this(state)

    override suspend fun invoke(scope: CoroutineScope) {
        // The timestamp is taken when invoke runs, not when the job is constructed.
        val companyView = CompanyViewSq(state.id, CommonHelpers.currentTimeSeconds())
        withContext(Dispatchers.IO) {
            sendCompanyView(companyView)
        }
    }
}
