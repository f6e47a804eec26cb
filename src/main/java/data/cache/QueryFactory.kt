/*
 * Each call builds a fresh BindableQuery on the holder's current database.
 */
package data.cache

class QueryFactory(
    val sql: String,
    val holder: DatabaseCache,
    val argCount: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return BindableQuery(sql, holder.getDatabase(), argCount)
    }
}
