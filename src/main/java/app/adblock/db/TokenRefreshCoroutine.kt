package app.adblock.db

import prefs.PrefKey as DividerFgContent

/**
 * Calls [onSuccess] when saving a null token succeeds, otherwise [onError] with the failure.
 */
class TokenRefreshCoroutine(
    private val onSuccess: () -> Unit,
    private val onError: (Throwable) -> Unit,
) {
    suspend fun run() {
        // runCatching also catches CancellationException, which then reaches onError. An exception
        // thrown inside onSuccess is not caught.
        runCatching {
            DividerFgContent.token.save(null)
        }.onSuccess {
            onSuccess()
        }.onFailure { error ->
            onError(error)
        }
    }
}
