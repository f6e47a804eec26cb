package prefs

import app.basket.KeyValue
import app.basket.KeyValueReader
import app.basket.SelectQuery
import app.core.getDatabase
import app.sync.TableInvalidationCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/**
 * The app's settings: one row of the key-value table (KVSQ) per key, stored under the key's name.
 * A null value removes the row, so reading a key never written gives null.
 */
enum class PrefKey {
    token,
    id,
    basketImportHash,
    companyIdForOpenFromPush,
    appLinkCompany,
    adDisableYaAd,
    notifRequestCancelTime,
    isPinnedCompanies,
    cardsCache,
    lastSentFcmToServer,
    lastVersionCode,
    unreadPushText,
    arkhamShowedIds;

    fun read(): String? =
        (SelectQuery(getDatabase().keyValueQueries, name, KeyValueReader).executeAsOneOrNull() as KeyValue?)?.value

    fun save(value: String?) {
        val queries = getDatabase().keyValueQueries
        if (value != null) {
            queries.insertOrReplace(KeyValue(name, value))
        } else {
            queries.deleteByKey(name)
        }
    }

    fun readInt(): Int? = read()?.toIntOrNull()

    fun saveInt(value: Int?) = save(value?.toString())

    /**
     * The current value, then the value again after every write to the key-value table.
     */
    fun observe(): Flow<String?> = flow {
        val query = getDatabase().keyValueQueries.selectAll()
        TableInvalidationCollector(query).collect(FlowCollector {
            val entry = it.executeAsList().firstOrNull { row -> (row as KeyValue).key == name } as KeyValue?
            emit(entry?.value)
        })
    }
}
