/*
 * Holds one company's screen state: the company itself plus the section items built for it, which
 * start empty. onStart wires three feeds. Non-null company messages are re-emitted as alerts.
 * Non-null company lists go to a list collector. The company's pages are fetched and mapped into
 * section items. The first two collectors run under the job from newJob, while the page fetch is
 * launched in the application scope instead.
 */
package app.ui3

import app.di.FileUtils.appScope as applicationScope
import app.discount.AlertUi
import app.messaging.MessageUtils.collectInScope
import app.discount.CompanyUi2
import app.remote.flow.PagesApiHolder
import app.remote.flow.tokenedPagesFlow
import app.util.CommonHelpers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CompanyViewModel(
    companyUi: CompanyUi2,
) : BaseViewModel<CompanySectionState>() {
    override val state = MutableStateFlow(
        CompanySectionState(
            companyUi = companyUi,
            sectionItems = emptyList()
        )
    )

    override fun onStart() {

        val job = newJob()
        CompanyUi2.messages
            .filterNotNull()
            .collectInScope(job) {
                AlertUi.alertFlow.emit(AlertUi(null, it))
            }
        // The pin follows "my shops": each companies list puts its entry of this company in the state.
        @Suppress("UNCHECKED_CAST")
        CompanyUi2.companies.filterNotNull()
            .collectInScope(job, ListCollectorCoroutine(this, null) as suspend (List<CompanyUi2>) -> Unit)


        // Launched in the application scope, not under job, so this fetch is not among the
        // collectors started with that job.
        applicationScope().launch {

            val service = PagesApiHolder.service
            // The company id is read once, when the fetch starts. onCompletion receives a cause
            // only on failure or cancellation, so only those are printed, and the exception still
            // propagates out of collect.
            tokenedPagesFlow(state.value.companyUi.id)
                .onCompletion { it?.printStackTrace() }
                .collect { sections ->
                    state.update {
                        // Each emission replaces sectionItems wholesale. Sections that
                        // mapScreenBlock turns into null are dropped, and every section gets its
                        // own fresh map.
                        it.copy(sectionItems = sections.mapNotNull { section -> CommonHelpers.mapScreenBlock(section, false, false, LinkedHashMap<Any, Any>()) })
                    }
                }
        }

    }
}
