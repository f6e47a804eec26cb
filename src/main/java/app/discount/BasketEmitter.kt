/*
 * Makes the given AuthData the current value of authFlow.
 */
package app.discount

internal class BasketEmitter(private val authData: AuthData) {
  suspend operator fun invoke() {
    AuthData.authFlow.emit(authData)
  }
}
