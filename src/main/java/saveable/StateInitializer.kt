package saveable

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * The first value of a saveable state, by kind (rememberSaveable's init). Kind 19: the onboarding's
 * privacy-policy dialog (app/cards/ComposableContent kind 1) is open when the onboarding first shows;
 * its button closes it.
 */
class StateInitializer(private val kind: Int) : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = when (kind) {
        19 -> mutableStateOf(true)
        else -> throw IllegalArgumentException("no state of kind $kind")
    }
}
