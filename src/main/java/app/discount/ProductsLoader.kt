/*
 * Collects itemsMappingFlow for the query and the source's id into ListSink.primarySink; an
 * upstream error goes to a SuspendErrorHandler built from the current companies value, after which
 * collection ends.
 */
package app.discount

import app.remote.flow.ItemApiHolder
import app.remote.flow.itemsMappingFlow
import kotlinx.coroutines.flow.catch

internal class ProductsLoader(
  private val query: String,
  private val source: CompanyUi2,
  private val filters: List<Int>
) {
  suspend operator fun invoke() {
    val api = ItemApiHolder.service
    val source = itemsMappingFlow(query, this.source.id)
    val suspendErrorHandler = SuspendErrorHandler(CompanyUi2.companies.value, null, 0)

    source.catch { suspendErrorHandler.invoke(this, it, null) }.collect(ListSink.primarySink)
  }
}
