/*
 * Packs several one-argument callbacks into one class, with kind choosing what the target and
 * argument are cast to. The kinds record a table name on a transaction or a set, map every cursor
 * row into a list, run a query through an executable, call the service with a number, remove or
 * add a fragment in a transaction, or cancel a permission request. Kinds 2 and 3 return a result
 * and the rest return Unit.
 */
package data.query

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.value.Value
import callbacks.ServiceCallback
import data.cache.CursorReader
import data.cache.SqlExecutable
import data.cache.Transaction
import fragment.result.InlineResultFragment
import kotlin.jvm.functions.Function1
import holders.ServiceHolder
import permission.PermissionHolder
import requests.ServiceRequest

class LambdaDispatcherANDROID(
    val target: Any?,
    val kind: Int
) : Function1 {

    /**
     * A lone mapper selects kind 3.
     */
    constructor(mapper: Function1) : this(mapper, 3)

    @Suppress("DEPRECATION")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val target = target as Transaction
                val tableName = p1 as String
                // Kind 0 defers table invalidation to the end of the transaction, while kind 1
                // gathers tables into a plain set that the caller invalidates at once.
                target.pendingTables.add(tableName)
                return Unit
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                val target = target as LinkedHashSet<String>
                val tableName = p1 as String
                target.add(tableName)
                return Unit
            }

            2 -> {
                val cursor = p1 as CursorReader
                val list = mutableListOf<Any?>()
                while (cursor.moveToNextRow().value) {
                    list.add((target as DriverQuery).mapper.invoke(cursor))
                }
                return Value(list)
            }

            3 -> {
                val cursor = p1 as SqlExecutable

                val mapper = (target as Function1)
                return cursor.query(mapper)
            }
            4->{
                val dir = (p1 as Number).toInt()
                val request = target as ServiceRequest
                (request.holder as ServiceHolder).service?.c(dir, request.callback as ServiceCallback)
                return Unit
            }
            5->{
                val ft = p1 as FragmentTransaction
                ft.remove(target as Fragment)
                return Unit
            }
            6->{
                val ft = p1 as FragmentTransaction
                ft.add(target as InlineResultFragment, "inline_activity_result__71")
                return Unit
            }
            else->{
                // Any kind above 6 cancels the permission job and finishes the requester if there
                // is one.
                val holder = target as PermissionHolder
                holder.jobContext.cancel(null)
                holder.requester?.finish()
                return Unit
            }
        }
    }
}
