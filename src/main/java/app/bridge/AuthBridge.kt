package app.bridge

import ads2.AdPlacement
import app.discount.SearchTab
import app.remote.flow.SearchApiHolder
import app.util.CommonHelpers
import app.ui3.ItemFlowCollector
import app.ui3.ListData
import app.ui3.ListDataErrorHandler
import discount.DiscountListData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import prefs.PrefKey

/**
 * The paged discount list behind one feed. The first page is the one the feed was built with
 * (a section's list_data) or the one send(path, …) loads; each later page is read from the last
 * page's next_uri by send(placement) and added after the rows already shown.
 */
class AuthBridge(
    val enabled: Boolean,
    firstPage: ListData?,
    val tab: SearchTab,
) {
    /** The page loaded last; its nextUri is where the next page is read, null at the end. */
    @Volatile
    var lastPage: ListData? = firstPage

    /** The rows of all pages loaded so far. */
    val items = MutableStateFlow<List<Any>>(firstPage?.list ?: emptyList())

    val stateFlow: StateFlow<List<Any>> get() = items

    /** Guards isLoading, so one page is requested at a time. */
    val mutex = Mutex()

    var isLoading = false

    /** Puts new in old's place (the same object); nothing when old is no longer shown. */
    fun replace(old: Any, new: Any) = items.update { list -> list.map { if (it === old) new else it } }

    /** Loads the first page of path with the given filters; it replaces the rows shown. */
    suspend fun send(
        path: String,
        isPinned: Boolean?,
        sort: String?,
        rubric3Id: Int?,
        q: String?,
        companyIds: String?,
        isStrict: Boolean?,
        placement: AdPlacement,
    ) {
        mutex.withLock { isLoading = true }
        fetch(path, isPinned, sort, rubric3Id, null, q, companyIds, isStrict, placement, 0)
    }

    /** Loads the page after the last one; nothing while a page is loading or after the last page. */
    suspend fun send(placement: AdPlacement) {
        val nextUri = mutex.withLock {
            val uri = lastPage?.nextUri
            if (isLoading || uri == null) return
            isLoading = true
            uri
        }
        fetch(nextUri, null, null, null, null, null, null, null, placement, 1)
    }

    private suspend fun fetch(
        url: String,
        isPinned: Boolean?,
        sort: String?,
        rubric3Id: Int?,
        rubric3Ids: String?,
        q: String?,
        companyIds: String?,
        isStrict: Boolean?,
        placement: AdPlacement,
        kind: Int,
    ) {
        flow {
            emit(
                SearchApiHolder.service.searchDiscounts(
                    url, PrefKey.token.read(), isPinned?.toString(), sort, rubric3Id, rubric3Ids, q,
                    companyIds, isStrict?.toString(),
                ).data.listData
            )
        }
            .map { load(it, placement) }
            .catch(ListDataErrorHandler(this, kind))
            .collect(ItemFlowCollector(this, kind))
    }

    /** The rows of one page, in the server's order, with the feed's ads for [placement]. */
    fun load(page: DiscountListData, placement: AdPlacement): ListData =
        CommonHelpers.mapScreenItems(page, LinkedHashMap<Any, Any>(), placement)
}
