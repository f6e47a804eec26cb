package data.cache

/**
 * A prepared statement of the driver: SqlStatement for updates, BindableQuery for queries. Indexes
 * are zero-based.
 */
interface SqlExecutable {
    fun bindString(index: Int, value: String?)

    fun bindLong(index: Int, value: Long?)

    fun execute(): Long

    fun executeBlock(block: (Any?) -> Any?): Any?

    fun close()
}
