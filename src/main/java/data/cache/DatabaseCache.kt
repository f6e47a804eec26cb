/*
 * Wraps a SQLite database, opened either from an open helper or from a database handed in
 * directly, with a cache of prepared statements keyed by integer identifiers and a map of query
 * keys to listeners. Queries go through withCachedStatement, which takes a cached statement or
 * creates one, binds the arguments, runs the given block and then returns the statement to the
 * cache or closes it. invalidateQueries tells every listener registered under the given keys that
 * its data changed.
 */
package data.cache

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.sync.QueryListener
import app.value.QueryCache
import app.value.Value

class DatabaseCache(
  val openHelper: SupportSQLiteOpenHelper?,
  database: SupportSQLiteDatabase?,
  cacheSize: Int
) : QueryCache {
  init {
    // Exactly one source must be given; passing both or neither fails with
    // IllegalArgumentException.
    require((openHelper != null) != (database != null)) // Need one; not both.
  }

  val threadLocal: ThreadLocal<Any?> = ThreadLocal()

  /**
   * The database opens on first use, so building the cache does no I/O.
   */
  private val openedDatabase by lazy { openHelper?.writableDatabase ?: database!! }

  private val lruCache = StatementCache(cacheSize)

  val observersByKey = mutableMapOf<String, MutableSet<QueryListener>>()

  /**
   * With a direct database the statement cache holds only one entry.
   */
  constructor(database: SupportSQLiteDatabase) : this(null, database, 1)

  fun withCachedStatement(
    identifier: Int?,
    factory: () -> SqlExecutable,
    bind: ((SqlExecutable) -> Unit)?,
    block: (SqlExecutable) -> Any?
  ): Any? {
    // The statement is taken out of the cache while it runs, so a cached statement is never shared
    // by two uses that overlap. A null identifier, or a cache miss, builds a new statement through
    // the factory.
    var statement = identifier?.let(lruCache::remove) ?: factory()
    var result: Any? = null
    try {
      bind?.invoke(statement)
      result = block.invoke(statement)
    } finally {
      // Cached statements go back to the cache; the one pushed out is closed.
      if (identifier != null) {
        lruCache.put(identifier, statement)?.close()
      } else {
        statement.close()
      }
    }
    return result
  }

  /**
   * Statements are evicted before the database or helper is closed, so they are gone before the
   * connection they belong to.
   */
  override fun close() {
    lruCache.evictAll()
    if (openHelper != null) openHelper.close()
    else getDatabase().close()
  }

  /**
   * The mapper is required here: a null mapper throws when the statement runs.
   */
  fun queryWithArgs(
    identifier: Int?,
    sql: String,
    mapper: ((Any?) -> Any?)?,
    argCount: Int,
    bind: ((SqlExecutable) -> Unit)?
  ): Value<Any?> = Value(
    withCachedStatement(identifier, { QueryFactory(sql, this, argCount)() as SqlExecutable }, bind) { it.executeBlock(mapper!!) }
  )

  fun query(identifier: Int?, sql: String, bind: ((SqlExecutable) -> Unit)?): Value<Any?> = 
  Value(this.withCachedStatement(identifier, { LazyStatementProvider(this, sql, 1)() as SqlExecutable }, bind) { statement ->
      statement.execute()
    }
  )

  fun getDatabase(): SupportSQLiteDatabase {
    return openedDatabase
  }

  /**
   * Listeners are collected into a set, so one registered under several keys is notified once, and
   * the notifications are sent after the lock on the map is released.
   */
  fun invalidateQueries(vararg queryKeys: String) {
    val observerSet = mutableSetOf<QueryListener>()
    synchronized(observersByKey) {
      queryKeys.forEach {
        observersByKey[it]?.let { observers -> observerSet.addAll(observers) }
      }
    }
    observerSet.forEach { it.notifier.trySend(Unit) }
  }
}
