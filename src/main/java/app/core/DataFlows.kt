@file:JvmName("AppHelpersKt")
@file:JvmMultifileClass

package app.core

import app.sync.TableInvalidationCollector
import data.query.DriverQuery
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/**
 * The query's rows, each passed through [mapper], now and again after every write to its tables.
 */
fun <T> createDataFlow(query: DriverQuery, mapper: (Any?) -> T): Flow<List<T>> = flow {
    TableInvalidationCollector(query).collect(FlowCollector { emit(it.executeAsList().map(mapper)) })
}
