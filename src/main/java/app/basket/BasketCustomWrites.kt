package app.basket

import app.adblock.db.BasketCustom
import app.adblock.db.ClearNamedCoroutine
import app.core.getDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Identifies the rename statement in the statement cache and among a transaction's writes. */
private const val RENAME_CUSTOM = -1993933573

/**
 * Adds a "Мой список" item with the given text after the last one, then calls onDone (after the
 * write, back on the caller's dispatcher).
 */
suspend fun createBasketCustom(name: String, onDone: () -> Unit) {
    withContext(Dispatchers.IO) { ClearNamedCoroutine(name, null).invokeSuspend(Unit) }
    onDone()
}

/**
 * Gives the custom item a new text; its place in the list and its check flag stay. onDone runs
 * after the write.
 */
suspend fun renameBasketCustom(custom: BasketCustom, name: String, onDone: () -> Unit) {
    withContext(Dispatchers.IO) {
        val queries = getDatabase().basketCustomQueries
        queries.values.query(RENAME_CUSTOM, "UPDATE BasketCustomSQ\nSET text=?\nWHERE id=?") {
            it.bindString(0, name)
            it.bindLong(1, custom.id.toLong())
        }
        queries.registerTransaction(RENAME_CUSTOM) { it("BasketCustomSQ") }
    }
    onDone()
}
