package app.ui3

import kotlinx.coroutines.CoroutineScope

/**
 * Started when a shared basket's import begins (splash/HashLookupContinuation): opens the basket, where
 * the imported discounts and items arrive, by the event the home's basket button sends.
 */
class BasketImportStartTask : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        RubricEditViewModel.events.emit(Unit)
    }
}
