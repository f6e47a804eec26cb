@file:JvmName("CompanyViewUpsert")

package app.adblock.db

import ads.request.Database
import app.basket.CompanyViewSq
import kotlinx.coroutines.CoroutineScope

/**
 * The body SendCompanyView runs (DispatchingFunction kind 27, which stays out): records that a
 * company screen was opened, in one transaction. CompanyViewSq is keyed by company_id: a company
 * seen before gets its time refreshed instead of a second row.
 */
fun upsertCompanyView(database: Database, view: CompanyViewSq) = database.transaction {
    val queries = database.companyViews
    val stored = queries.queryAll().executeAsList().any { (it as CompanyViewSq).companyId == view.companyId }
    if (stored) {
        queries.values.query(2020765416, "UPDATE CompanyViewSq\nSET time=?\nWHERE company_id=?") {
            it.bindLong(0, view.time.toLong())
            it.bindLong(1, view.companyId.toLong())
        }
        queries.registerTransaction(2020765416) { emit -> emit("CompanyViewSq") }
    } else {
        queries.values.query(137127787, "INSERT INTO CompanyViewSq (company_id, time)\nVALUES (?, ?)") {
            it.bindLong(0, view.companyId.toLong())
            it.bindLong(1, view.time.toLong())
        }
        queries.registerTransaction(137127787) { emit -> emit("CompanyViewSq") }
    }
}

/** StartSessionJob's step: runs SendCompanyView for [view] in this scope. */
@Suppress("UNCHECKED_CAST")
suspend fun CoroutineScope.sendCompanyView(view: CompanyViewSq) {
    (SendCompanyView(view, null) as suspend CoroutineScope.() -> Any?).invoke(this)
}
