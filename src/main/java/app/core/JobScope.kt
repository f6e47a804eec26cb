package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/**
 * The scope of one view-model job (BaseViewModel.newJob). It runs on the main thread, like other
 * view-model work, and has its own supervisor job, so cancelling it when the screen goes away stops
 * only the work launched in it.
 */
class JobScope : CoroutineScope {
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main.immediate
}
