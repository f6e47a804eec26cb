package app.ui3

import kotlinx.coroutines.flow.StateFlow

/**
 * The generic part of [BaseViewModel]: the screen state a composable collects.
 */
abstract class ScreenViewModel<S> {
    abstract val state: StateFlow<S>
}
