package app.discount

import app.remote.flow.ItemApiHolder
import app.remote.flow.ItemsMappingFlow
import app.ui.FlowAdapter

internal class ProductsLoader(
  private val query: String,
  private val source: CompanyUi2,
  private val filters: List<Int>
) {
  suspend operator fun invoke() {
    val api = ItemApiHolder.service
    // This local shadows the constructor property, so this.source is needed to read the company
    // id.
    val source = ItemsMappingFlow(id = this.source.id, searchText = query, null)
    val flowAdapter = FlowAdapter(source)
    val suspendErrorHandler = SuspendErrorHandler(filters, null, 0)

    zi.w(flowAdapter, suspendErrorHandler).collect(ListSink.primarySink)
  }
}
