/*
 * Implements a one-argument function whose behaviour is fixed by the opcode given at construction.
 * invoke casts the stored target and the argument to the types that opcode expects, then runs one
 * small action. The actions include launching background work, updating view-model state, binding
 * SQL parameters, reading cursor rows, writing database rows with change notifications,
 * percent-encoding bytes and installing client plugins. Each branch uses only the target and the
 * argument, so an instance holds no state beyond these two values. A target or argument of the
 * wrong type fails with ClassCastException at the cast, before any effect.
 */
package unnamed

import android.os.Build

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.content.ReceiveContentNode
import androidx.compose.foundation.contextmenu.ContextMenuGestures_androidKt
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridIntervalContent
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.d_2

import async.TaskLauncher

import attributes.AttributeStore

import app.adblock.db.BasketCustom

import app.basket.DiscountPairBinder

import app.ui3.CardsViewModel
import app.ui3.UrlFetcher
import app.ui3.SectionUpdater
import app.ui3.SectionViewModel
import app.ui3.SaveRubricSuspend
import app.ui3.SectionItemViewModel

import app.discount.Rubric3Ui
import app.discount.SortItem

import client.ClientScope

import composables.InfoSheetContent

import core.AppLocals

import app.basket.AdLimitQuery
import database.BasketSortBinder
import app.basket.CompanyViewSq
import database.InsertBinder
import app.basket.KeyValue
import app.basket.SearchHistoryItem
import app.basket.SelectQuery
import database.TableNotification

import app.di.FileUtils

import encoding.UrlEncoding

import errors.UnmatchedBranchException

import kotlin.jvm.functions.Function1

import handlers.TableListener

import lambdas.DefaultFactory

import app.messaging.MessageUtils

import network.ConnectionEntry

import notify.NotificationTypeSwitchMapAlt
import notifications.PermissionAction

import plugins.ClientPlugin
import plugins.PluginKeys

import reflection.TypeProjection

import app.report.ShowCardData

import app.screens.SheetHost

import data.cache.CursorReader
import sqldriver.DatabaseDriver
import data.cache.SqlExecutable

import storage.FileAppender

import tasks.TaskContext
import tasks.TaskHandle

import util.TimeUtils

import com.ironsource.oh_2

import kotlin.jvm.internal.n0_2

import java.io.IOException
import java.util.ArrayList
import java.util.TimeZone

/**
 * Holds the value every branch casts and acts on, plus the opcode that selects the branch; any
 * opcode outside 0 to 28 falls to the permission branch in else.
 */
class DispatchingFunction
(val target: Any?, val opcode: Int) :
    Function1 {
    // Branches with no natural result return Unit; delegating and computing branches return their
    // value instead.
    override fun invoke(arg: Any?): Any? {
        val unit = Unit
        val receiver = target
        when (opcode) {
            0 -> {
                receiver as CardsViewModel
                val url = arg as String
                // The fetch is launched in the scope returned by FileUtils.appScope() rather than
                // a scope taken from the view model, which is only type-checked here.
                TaskLauncher.launch(FileUtils.appScope(), null, null, UrlFetcher(url, null), 3)
                return unit
            }

            1 -> {
                val connection = receiver as ConnectionEntry
                arg as IOException
                val timeZone: TimeZone = TimeUtils.utcZone
                // Any IOException marks the connection as failed; the exception is only
                // type-checked, never stored or rethrown.
                connection.failed = true
                return unit
            }

            2 -> {
                val state = receiver as ContextMenuState
                val offset = arg as Offset
                // Returns whatever the delegated call returns, as the following delegating
                // branches also do.
                return ContextMenuGestures_androidKt.a(state, offset)
            }

            3 -> {
                val span = receiver as StaggeredGridItemSpan
                val i = arg as Int?
                return LazyStaggeredGridIntervalContent.c(span, i)
            }

            4 -> {
                val state = receiver as LazyStaggeredGridState
                val delta = arg as Float?
                return LazyStaggeredGridState.c(state, delta)
            }

            5 -> {
                val snapshotStateObserver = receiver as SnapshotStateObserver
                val node = arg
                // The argument is passed on uncast, so any object type is accepted here.
                return SnapshotStateObserver.c(snapshotStateObserver, node)
            }

            6 -> {
                val node = receiver as ReceiveContentNode
                val event = arg as DragAndDropEvent
                return ReceiveContentNode.a(node, event)
            }

            7 -> {
                val sheetHost = receiver as SheetHost
                val data = arg as ShowCardData
                // The first showScreen argument is passed as null, and the sheet body is
                // InfoSheetContent built from the card data.
                sheetHost.showScreen(
                    null,
                    ComposableLambdaKt.composableLambdaInstance(-915204081, true, InfoSheetContent(data, 5))
                )
                return unit
            }

            8 -> {
                val view = receiver as com.ironsource.sdk.controller.v
                val event = arg as oh_2
                return com.ironsource.sdk.controller.v.j(view, event)
            }

            // Percent-encodes a byte unless it may appear in the URL as it is.
            9 -> {
                val buf = receiver as StringBuilder
                val byte = arg as Byte
                val value = byte.toInt()
                // A space is checked before the allowed-byte sets, so it always becomes the three
                // characters %20 and never a plus sign.
                if (value == 0x20) {
                    buf.append("%20")
                } else if (byte in UrlEncoding.safeBytes || byte in UrlEncoding.allowedBytes) {
                    buf.append(value.toChar())
                } else {
                    buf.append(UrlEncoding.percentEncode(byte))
                }
                return unit
            }

            10 -> {
                val job = receiver as TaskHandle
                arg as Throwable?
                job.complete(null)
                return unit
            }

            11 -> {
                val subRubricViewModel = receiver as SectionItemViewModel
                val item = arg as SortItem
                // Re-reads the state and retries the copy until compareAndSet succeeds, so an
                // update from another writer made in between is not overwritten.
                while (true) {
                    val before = subRubricViewModel.state.value
                    val after = before.copy(item)
                    if (subRubricViewModel.state.compareAndSet(before, after)) break
                }
                // The save is launched only after the state already holds the chosen sort item.
                MessageUtils.launchInScope(subRubricViewModel.scope(), SaveRubricSuspend(subRubricViewModel, null))
                return unit
            }

            12 -> {
                val subRubricViewModel = receiver as SectionViewModel
                val item = arg as SortItem
                // Same compare-and-set retry as the previous branch, applied to the section state
                // before SectionUpdater is launched.
                while (true) {
                    val before = subRubricViewModel.state.value
                    val after = before.copy(item)
                    if (subRubricViewModel.state.compareAndSet(before, after)) break
                }
                MessageUtils.launchInScope(subRubricViewModel.scope(), SectionUpdater(subRubricViewModel, null))
                return unit
            }

            13 -> {
                val row = receiver as AdLimitQuery
                val execute = arg as SqlExecutable
                // Parameter indexes start at 0, with first bound to index 0 and second to index 1;
                // this order must match the statement's placeholders.
                execute.bindString(0, row.first)
                execute.bindString(1, row.second)
                return unit
            }

            14 -> {
                val row = receiver as AdLimitQuery
                val execute = arg as SqlExecutable
                execute.bindString(0, row.first)
                execute.bindString(1, row.second)
                return unit
            }

            15 -> {
                val object1 = receiver as SelectQuery
                val execute = arg as SqlExecutable
                // Binds the single query argument to index 0.
                execute.bindString(0, object1.argument)
                return unit
            }

            16 -> {
                val `object` = receiver as KeyValue
                val execute = arg as SqlExecutable
                execute.bindString(0, `object`.key)
                execute.bindString(1, `object`.value)
                return unit
            }

            17 -> {
                val row = receiver as d_2
                val cursor = arg as CursorReader
                // Both columns are forced non-null with !!, so a NULL in column 0 or 1 throws
                // NullPointerException before row.invoke is called.
                val key = cursor.readStringColumn(0)!!
                val value = cursor.readStringColumn(1)!!
                return row.invoke(key, value)
            }

            18 -> {
                val row = receiver as d_2
                val cursor = arg as CursorReader
                val key = cursor.readStringColumn(0)!!
                val value = cursor.readStringColumn(1)!!
                return row.invoke(key, value)
            }

            19 -> {
                val object1 = receiver as SelectQuery
                val execute = arg as SqlExecutable
                execute.bindString(0, object1.argument)
                return unit
            }

            20 -> {
                val pair = receiver as DiscountPairBinder
                // Passes the same argument to each entry in list order, together with that entry's
                // own stored argument; an empty entries list does nothing.
                for (i in pair.entries) {
                    i.handler.accept(arg, i.argument)
                }
                return unit
            }

            21 -> {
                val item = receiver as FileAppender
                arg as IOException?
                item.hasErrors = true
                return unit
            }

            // Renders a type projection as "*", "T", "in T" or "out T".
            22 -> {
                receiver as n0_2
                val projection = arg as TypeProjection
                val variance = projection.variance
                val type = projection.type
                // A null variance renders as the star projection, and the type is then ignored.
                if (variance == null) {
                    return "*"
                }
                // When the type has the receiver's class, its a(true) text is used; any other type
                // falls back to toString.
                val typeText = (type as? n0_2)?.a(true) ?: type.toString()
                // Ordinal 0 gives the bare type, 1 adds in and 2 adds out, so ordinal 2 with type
                // text String yields "out String"; any other ordinal throws.
                return when (variance.ordinal) {
                    0 -> typeText
                    1 -> "in $typeText"
                    2 -> "out $typeText"
                    else -> throw UnmatchedBranchException()
                }
            }

            23 -> {
                val anchor = receiver as Rubric3Ui
                val candidate = arg as Rubric3Ui
                // Compares ids only, so two items with the same id match even when their other
                // fields differ.
                return candidate.id == anchor.id
            }

            // Installs the plugin and records the instance among the client's installed plugins.
            24 -> {
                val plugin = receiver as ClientPlugin
                val scope = arg as ClientScope
                // The store of installed plugins is fetched under PluginKeys.installed, and
                // DefaultFactory(2) supplies it when it is absent.
                val installed = scope.attributes.getOrCreate(
                    PluginKeys.installed,
                    DefaultFactory(2)
                ) as AttributeStore
                // A plugin with no configuration entry for its key throws NullPointerException
                // here, before prepare or install runs.
                val configuration = scope.config.pluginConfigs[plugin.key]!!
                val instance = plugin.prepare(configuration as Function1)
                plugin.install(instance, scope)
                // The instance is recorded only after install returns, so a plugin whose install
                // throws is not recorded.
                installed.put(plugin.key, instance)
                return unit
            }

            25 -> {
                val fetcher = receiver as io.ktor.client.engine.okhttp.a_2
                arg as Throwable?
                fetcher.close()
                return unit
            }

            26 -> {
                val list = receiver as ArrayList<BasketCustom>
                // Each item's list position becomes its sort value: the first item gets sort 0 and
                // the third gets sort 2, so the stored order follows the list.
                var index = 0
                for (item in list) {
                    val repository = AppLocals.database().basketCustom
                    val id = item.id
                    (repository.driver as DatabaseDriver).execute(
                        -1616326212,
                        "UPDATE BasketCustomSQ\nSET sort=?\nWHERE id=?",
                        BasketSortBinder(repository, index, id, 0)
                    )
                    // Notifies after every single update, so a list of n items triggers n
                    // notifications.
                    repository.notifyQueries(
                        -1616326212,
                        TableListener(24)
                    )
                    index++
                }
                return unit
            }

            27 -> {
                val row = receiver as CompanyViewSq
                val companyId = row.companyId
                // Loads every row and searches for the company id in memory; the first match has
                // its time updated, and the branch then returns without inserting.
                val items = AppLocals.database().companyViews.selectAll().list()
                for (element in items) {
                    if (element.companyId != companyId) continue
                    val `object` = AppLocals.database().companyViews
                    (`object`.driver as DatabaseDriver).execute(
                        2020765416,
                        "UPDATE CompanyViewSq\nSET time=?\nWHERE company_id=?",
                        androidx.compose.foundation.b0_2(row.time, companyId, 3, `object`)
                    )
                    `object`.notifyQueries(
                        2020765416,
                        TableNotification(4)
                    )
                    return unit
                }
                // Reached only when no stored row has this company id, so a new row is inserted
                // from the receiver.
                val `object` = AppLocals.database().companyViews
                (`object`.driver as DatabaseDriver).execute(
                    137127787,
                    "INSERT INTO CompanyViewSq (company_id, time)\nVALUES (?, ?)",
                    InsertBinder(0, `object`, row)
                )
                // The insert uses its own query id and notification, separate from the update
                // path.
                `object`.notifyQueries(
                    137127787,
                    TableNotification(5)
                )
                return unit
            }

            28 -> {
                val row = receiver as SearchHistoryItem
                val text = row.text
                // Performs an update-or-insert keyed by text: a matching entry takes the new row's
                // time, otherwise the row is inserted, so searching the same text twice leaves one
                // entry holding the second row's time.
                val items = AppLocals.database().searchHistory.selectAll().list()
                for (element in items) {
                    if (element.text != text) continue
                    val hHistories = AppLocals.database().searchHistory
                    (hHistories.driver as DatabaseDriver).execute(
                        -178908686,
                        "UPDATE SearchHistorySq\nSET time=?\nWHERE text=?",
                        androidx.compose.foundation.a0_2(hHistories, row.time, text, 5)
                    )
                    hHistories.notifyQueries(
                        -178908686,
                        TableNotification(8)
                    )
                    return unit
                }
                val hHistories = AppLocals.database().searchHistory
                (hHistories.driver as DatabaseDriver).execute(
                    -325116043,
                    "INSERT INTO SearchHistorySq (text, time)\nVALUES (?, ?)",
                    InsertBinder(2, row, hHistories)
                )
                hHistories.notifyQueries(
                    -325116043,
                    TableNotification(10)
                )
                return unit
            }

            else -> {
                // Every unmatched opcode arrives here, so the target must be a launcher whose
                // input is a String.
                val launcher: ActivityResultLauncher<String> = receiver as ManagedActivityResultLauncher<String, *>
                val outcome = arg as PermissionAction
                // The outcome's ordinal is looked up in the switch table; only a mapped value of 1
                // is handled, and every other value throws.
                when (NotificationTypeSwitchMapAlt.map[outcome.ordinal]) {
                    1 -> {
                        // POST_NOTIFICATIONS is a runtime permission only from API 33 on, so older
                        // versions return without launching the request.
                        if (Build.VERSION.SDK_INT >= 33) {
                            launcher.launch("android.permission.POST_NOTIFICATIONS")
                        }
                        return unit
                    }

                    else -> throw UnmatchedBranchException()
                }
            }
        }
    }

    // Builds an instance with opcode 10, so invoking it completes the given task handle with null.
    constructor(task: TaskHandle, context: TaskContext) : this(task, 10)
}
