package unnamed

import app.di.FileUtils
import app.ui3.CardsViewModel
import app.ui3.CollectFlowJob
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The companies section's pull-to-refresh (kind 0): the list shows as reloading while the
 * companies are fetched again (CollectFlowJob: companies2/getCompanies); the job publishes them
 * and clears the flag, on failure too.
 */
class RefreshAction(
    private val vm: CardsViewModel,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        vm.state.update { it.copy(isCompaniesReloading = true) }
        FileUtils.appScope().launch { CollectFlowJob(vm).run() }
    }
}
