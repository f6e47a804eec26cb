/*
 * For a basket import hash, it clears the stored hash, starts BasketImportStartTask in the app
 * scope, then looks the hash up and sends the result to the splash view model's
 * onBasketImportLoaded.
 */
package splash

import app.di.FileUtils
import app.messaging.MessageUtils
import app.network.BasketApi
import app.discount.ErrorLoggingContinuation
import app.ui3.BasketImportStartTask
import kotlinx.coroutines.flow.catch
import prefs.PrefKey as DividerFgContent

class HashLookupContinuation(private val id: SplashScreenViewModel) : suspend (String) -> Unit {
    override suspend fun invoke(hash: String) {
        DividerFgContent.basketImportHash.save(null)
        MessageUtils.launchInScope(FileUtils.appScope(), BasketImportStartTask())
        // Errors go to ErrorLoggingContinuation, and UiStateCollector mode 0 casts each value to
        // BasketImportModel.
        BasketApi.lookupByHash(hash)
            .catch(ErrorLoggingContinuation(3, 2, null) as suspend kotlinx.coroutines.flow.FlowCollector<app.basket2.BasketImportModel>.(Throwable) -> Unit)
            .collect(UiStateCollector(id, 0))
    }
}
