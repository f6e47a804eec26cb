package data.cache

/**
 * One level of a (possibly nested) transaction, kept in DatabaseCache.threadLocal while its body runs.
 * Tables written inside it are invalidated once, when the outermost level commits.
 */
class Transaction(val enclosing: Transaction?) {
    val registeredQueries = mutableSetOf<Int>()
    val pendingTables = mutableSetOf<String>()
    var successful = false
    var childrenSuccessful = true
}
