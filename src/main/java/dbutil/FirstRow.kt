package dbutil

import data.query.RowMapping

/** The first row the query returns, or null when it returns none. */
@Suppress("UNCHECKED_CAST")
fun <T> firstRowOrNull(query: RowMapping): T? = query.executeAsOneOrNull() as T?
