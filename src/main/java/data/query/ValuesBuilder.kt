/*
 * Backs several roles with one untyped store whose real type depends on how the instance was
 * built: a map of names to value lists, a DatabaseCache, a bounded pool deque, or a layout state.
 * Each method casts the store to the type it needs, so calling a method that does not match the
 * store fails with a ClassCastException. The value methods call the overridable onValueAdded for
 * each value and onNameAdded once for each new name. registerTransaction and finishTransaction
 * decide when touched tables are invalidated and when commit or rollback callbacks run.
 */
package data.query

import app.layout.LayoutFactory
import app.layout.LayoutLoader
import app.layout.LayoutRegistry
import app.layout.LayoutState
import app.layout.StateLoader
import app.ui.DispatchLambda
import app.util.CollectionUtils
import data.cache.DatabaseCache
import data.cache.Transaction
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import pool.PooledKey
import support.CharTable
import values.NameMap
import values.ValueCollector
import values.ValueSource
import java.util.ArrayDeque
import java.util.Collections

abstract class ValuesBuilderANDROID(val store: Any?) : ValueCollector, LayoutFactory {
    /**
     * Kind 2 stores a NameMap, kind 3 stores a pool deque sized for 20, and any other kind stores
     * a mutable map of lists. The value read from CharTable.chars is discarded.
     */
    constructor(kind: Int) : this(
        when (kind) {
            2 -> NameMap()
            3 -> {
                CharTable.chars
                ArrayDeque<PooledKey>(20)
            }
            else -> mutableMapOf<String, MutableList<String>>()
        }
    )

    open fun onValueAdded(value: String) {}
    open fun onNameAdded(name: String) {}


    @Suppress("UNCHECKED_CAST")
    override fun entries(): Set<Map.Entry<String, List<String>>> =
        Collections.unmodifiableSet((store as Map<String, List<String>>).entries)

    override fun appendAll(values: Iterable<String>, name: String) {
        // The list is fetched before the loop, so a name with no values still gets an empty entry
        // and fires onNameAdded.
        val list = getOrCreateList(name)

        for (value in values) {
            onValueAdded(value)
        }
        CollectionUtils.addAllTo(values, list)
    }

    override fun append(name: String, value: String) {
        onValueAdded(value)
        getOrCreateList(name).add(value)
    }

    open fun getOrCreateList(name: String): MutableList<String> {
        @Suppress("UNCHECKED_CAST")
        return (store as MutableMap<String, MutableList<String>>).getOrPut(name) {
            onNameAdded(name)
            mutableListOf()
        }
    }

    open fun appendAllFrom(stringValues: ValueSource) {
        stringValues.forEach(DispatchLambda(this, 15))
    }

    override fun asBody(x: LayoutRegistry): LayoutLoader = StateLoader(store as LayoutState, 2)

    open fun getFirst(s: String): String? {
        return getList(s)?.let { CollectionUtils.firstOrNull(it) as String? }
    }

    open fun getList(name: String): List<String>? {
        @Suppress("UNCHECKED_CAST")
        return (store as MutableMap<String, MutableList<String>>)[name]
    }

    open fun registerTransaction(identifier: Int, body: Function1) {
        val database = store as DatabaseCache
        val transaction = database.threadLocal.get()
        if (transaction != null) {
            // Inside a transaction the query is registered once and its tables are collected on the transaction.
            if (transaction.registeredQueries.add(identifier)) {
                body.invoke(LambdaDispatcherANDROID(transaction, 0))
            }
        } else {
            // Outside a transaction, the tables the body touches are gathered and then invalidated
            // straight away.
            val tablesUpdated = mutableSetOf<String>()
            body.invoke(LambdaDispatcherANDROID(tablesUpdated, 1))
            database.invalidateQueries(*tablesUpdated.toTypedArray())
        }
    }

    open fun recycle(item: PooledKey) {
        @Suppress("UNCHECKED_CAST")
        val pool = (store as ArrayDeque<PooledKey>)
        // Items offered once the pool holds 20 are dropped, which keeps the pool bounded.
        if (pool.size < 20) pool.offer(item)
    }

    open fun finishTransaction(
        transaction: Transaction,
        parent: Transaction?,
        e: Throwable?,
        result: Any?
    ) {
        val didAddTransactionId = transaction.registeredQueries
        val bodyList = transaction.afterRollback
        val afterCommit = transaction.afterCommit
        val queryKeys = transaction.pendingTables

        // Only the outermost transaction acts on the outcome. A nested transaction hands all its
        // lists up to the parent.
        if (parent == null) {
            // A commit needs both this transaction and all its children to have succeeded. Tables
            // are invalidated before the afterCommit callbacks run.
            if (transaction.successful && transaction.childrenSuccessful) {
                if (queryKeys.isNotEmpty()) {
                    val database = store as DatabaseCache
                    database.invalidateQueries(*queryKeys.toTypedArray())
                }

                queryKeys.clear()

                didAddTransactionId.clear()
                for (index in 0 until afterCommit.size) {
                    (afterCommit[index] as Function0).invoke()
                }
                afterCommit.clear()
            } else {
                // If a rollback callback throws while e is set, both errors are merged into one
                // Throwable that keeps the rollback error as its cause.
                try {
                    for (index in 0 until bodyList.size) {
                        (bodyList[index] as Function0).invoke()
                    }
                } catch (rollbackException: Throwable) {
                    if (e != null) {
                        throw Throwable(
                            "Exception while rolling back from an exception.\nOriginal exception: $e\nwith cause ${e.cause}\n\nRollback exception: $rollbackException",
                            rollbackException
                        )
                    }
                    throw rollbackException
                }
                bodyList.clear()
            }
        } else {
            // One failed child marks the parent's children as unsuccessful, and the outermost
            // transaction later treats that as a rollback.
            parent.childrenSuccessful = parent.childrenSuccessful && transaction.successful && transaction.childrenSuccessful
            parent.afterCommit.addAll(afterCommit)
            parent.afterRollback.addAll(bodyList)
            parent.registeredQueries.addAll(didAddTransactionId)
            parent.pendingTables.addAll(queryKeys)
        }

        // After the bookkeeping, the original exception is rethrown in both the nested and the
        // outermost case.
        if (e != null) throw e
    }
}
