/*
 * Emits the given flag through the class-level CardsViewModel.enabledState.
 */
package app.ui3

class EmitFlagJob(
    private val value: Boolean
) {
    suspend fun run() {
        CardsViewModel.enabledState.emit(value)
    }
}
