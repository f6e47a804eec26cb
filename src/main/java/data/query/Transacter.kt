package data.query

import data.cache.DatabaseCache
import data.cache.Transaction

/**
 * Base of the query classes: the driver they run on, change notification and transactions.
 */
abstract class ValuesBuilder(val values: DatabaseCache) {

    /**
     * Reports the tables a write touched. Inside a transaction they wait for the outermost commit;
     * outside one they are invalidated at once.
     */
    fun registerTransaction(identifier: Int, tableProvider: ((String) -> Unit) -> Unit) {
        val transaction = values.threadLocal.get() as Transaction?
        if (transaction != null) {
            if (transaction.registeredQueries.add(identifier)) {
                tableProvider { transaction.pendingTables.add(it) }
            }
        } else {
            val tablesUpdated = mutableSetOf<String>()
            tableProvider { tablesUpdated.add(it) }
            values.invalidateQueries(*tablesUpdated.toTypedArray())
        }
    }

    /**
     * Runs body in a transaction, handing it the transaction; a nested call joins the enclosing
     * one. Any exception rolls the outermost transaction back and is rethrown.
     */
    fun transaction(body: (Transaction) -> Unit) {
        val parent = values.threadLocal.get() as Transaction?
        val transaction = Transaction(parent)
        val database = values.getDatabase()
        values.threadLocal.set(transaction)
        if (parent == null) database.beginTransactionNonExclusive()
        var error: Throwable? = null
        try {
            body(transaction)
            transaction.successful = true
        } catch (e: Throwable) {
            error = e
        } finally {
            values.threadLocal.set(parent)
        }
        if (parent == null) {
            val committed = transaction.successful && transaction.childrenSuccessful
            if (committed) database.setTransactionSuccessful()
            database.endTransaction()
            if (committed && transaction.pendingTables.isNotEmpty()) {
                values.invalidateQueries(*transaction.pendingTables.toTypedArray())
            }
        } else {
            // The child's outcome and tables move up and take effect when the outermost one ends.
            parent.childrenSuccessful = parent.childrenSuccessful && transaction.successful && transaction.childrenSuccessful
            parent.registeredQueries.addAll(transaction.registeredQueries)
            parent.pendingTables.addAll(transaction.pendingTables)
        }
        if (error != null) throw error
    }
}
