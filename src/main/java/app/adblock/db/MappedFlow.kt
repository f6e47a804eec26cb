package app.adblock.db

import app.di.FileUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow that passes each value of [source] through one mapping step, chosen by [kind]:
 * - 0: a flag setting, stored as "1"/"0", to a Boolean; a missing setting reads as false;
 * - 1: a number setting to an Int; a missing setting, or text that is not a number, gives null;
 * - 4: drops null values and passes the others unchanged.
 */
class MappedFlow<T>(private val source: Flow<*>, private val kind: Int) : Flow<T> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<T>) {
        source.collect { value ->
            when (kind) {
                0 -> collector.emit(((value as String?)?.let(FileUtils::parseBoolean) ?: false) as T)
                1 -> collector.emit((value as String?)?.toIntOrNull() as T)
                4 -> if (value != null) collector.emit(value as T)
                else -> throw IllegalArgumentException("Unknown kind $kind")
            }
        }
    }
}
