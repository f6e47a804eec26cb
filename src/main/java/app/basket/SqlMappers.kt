package app.basket

import app.adblock.db.AdDisableDb
import app.adblock.db.BasketCustom
import app.adblock.db.CompanyView
import app.adblock.db.KeyValueEntry
import app.adblock.db.SearchHistory
import app.ads2.AdType
import app.http.bodysave.InstallScope
import app.http.bodysave.InterceptBlock
import app.messaging.MessageUtils
import kotlin.jvm.functions.Function1
import holder.ValueHolder
import json.JsonOptions
import keys.MapEntry
import keys.StringKey
import parsing.PositionedText
import plugin.PluginLog
import plugin.ReceiveInterceptor
import requestphases.RequestPhases
import responsephases.ResponsePhases

internal class SqlMappers(
    val mapperId: Int,
) : Function1 {

    override operator fun invoke(p1: Any?): Any? {
        // Ids not listed fall through to the else branch, so any id above 28 is treated as a
        // SearchHistoryItem.
        when (mapperId) {
            // Emits the name of the table that was changed.
            0, 1, 2, 3 -> {
                (p1 as Function1).invoke("BasketDiscountSQ")
                return Unit
            }
            4, 5 -> {
                (p1 as Function1).invoke("CompanyViewSq")
                return Unit
            }
            6, 7 -> {
                (p1 as Function1).invoke("KVSQ")
                return Unit
            }
            8, 9, 10 -> {
                (p1 as Function1).invoke("SearchHistorySq")
                return Unit
            }
            // Returns the holder's value; any other argument type fails the cast.
            11 -> return (p1 as ValueHolder).value
            12 -> {
                val options = p1 as JsonOptions
                options.firstOption = true
                options.fourthOption = true
                options.tenthOption = true
                options.eleventhOption = true
                options.fifthOption = false
                return Unit
            }
            13 -> {
                // Only the key is unwrapped to its content; the value passes through unchanged.
                val entry = p1 as Map.Entry<*, *>
                val key = (entry.key as StringKey).content
                val value = entry.value
                return MapEntry(key, value)
            }
            14 -> {
                val entry = p1 as Map.Entry<*, *>
                val key = MessageUtils.wrapString(entry.key as String)
                val value = entry.value
                return MapEntry(key, value)
            }
            15 -> return (p1 as StringKey).content
            16 -> return MessageUtils.wrapString(p1 as String)
            17 -> {
                val text = p1 as PositionedText
                // For position 5 the message begins "position 5: '".
                val builder = StringBuilder("position ").append(text.position).append(": '")
                return androidx.compose.animation.b.m('\'', text.description.invoke(), builder)
            }
            18 -> {
                val adType = p1 as AdType
                // The mapping follows declaration order through ordinal. Reordering the AdType
                // constants changes the strings, and a constant past ordinal 6 throws.
                return when (adType.ordinal) {
                    0 -> "adaptive_sticky"
                    1 -> "feed_ad"
                    2 -> "native"
                    3 -> "adaptive_inline"
                    4 -> "interstitial"
                    5 -> "app_open"
                    6 -> "rewarded"
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            19 -> {
                val scope = p1 as InstallScope
                val logger = PluginLog.logger
                // Both response interceptors go into the same phase, ReceiveInterceptor first and
                // the second InterceptBlock after it.
                scope.requestPipeline.intercept(RequestPhases.phase, InterceptBlock(3, 2, null))
                val pipeline = scope.responsePipeline
                val phase = ResponsePhases.phase
                pipeline.intercept(phase, ReceiveInterceptor(scope, null))
                pipeline.intercept(phase, InterceptBlock(3, 3, null))
                return Unit
            }
            // Empty configuration blocks.
            20, 21, 22, 23 -> return Unit
            24 -> {
                val row = p1 as AdDisableSq
                return AdDisableDb(row.time, row.period)
            }
            25 -> {
                val row = p1 as BasketCustomRow
                // isChecked > 0 turns the stored integer into a flag: 1 gives true, and 0 or a
                // negative value gives false.
                return BasketCustom(row.id, row.time, row.text, row.sort, row.isChecked > 0)
            }
            26 -> return com.bumptech.glide.d_2.f(p1 as BasketDiscountRow)
            27 -> {
                val row = p1 as CompanyViewSq
                return CompanyView(row.companyId, row.time)
            }
            28 -> {
                val row = p1 as KeyValue
                return KeyValueEntry(row.key, row.value)
            }
            else -> {
                val row = p1 as SearchHistoryItem
                return SearchHistory(row.text, row.time)
            }
        }
    }
}
