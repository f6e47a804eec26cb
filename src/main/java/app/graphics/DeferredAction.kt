/*
 * Packs a branch selector and two untyped arguments into one click action whose invoke casts the
 * arguments as the selector demands and runs the matching behaviour. Callers must pass first and
 * second of exactly the types the chosen branch casts to, or invoke throws at the cast. Some
 * branches build and return a value, while the rest run side effects and return Unit. Many only
 * forward work to a one-argument callback, to CoroutineLauncher, or to the app-open ad flow, which
 * falls back to running the action directly.
 */
package app.graphics

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester

import app.actions.Action
import app.ads2.AdManager
import app.ads2.AdType
import app.analytics.Analytics
import app.appopen.AppOpenHolder
import app.basket.ui.Refresh
import app.basket.ui.ScrollToTopEffect
import app.norsara.EnableFlagAction
import app.callbacks.Callback
import app.concurrency.CoroutineLauncher
import app.concurrency.Scopes
import app.concurrency.TaskScope
import app.context.ScopeContext
import app.descriptors.DescriptorKinds
import app.descriptors.Kinds
import app.descriptors.TypeDescriptor
import app.di.FileUtils
import app.discount.BasketCustomItem
import app.discount.BasketDiscountItem
import app.discount.ImageLink
import app.discount.InstantParser
import app.discount.SortItem
import app.feed.BasketCustomItemData
import app.feed.BasketDiscountItemData
import app.feed.BasketPayload
import app.fetch.FetchLambda
import app.functions.ClickAction
import app.functions.OneArgFunction
import app.tallato.TallaToEvent
import app.tallato.TallaToTracker
import app.json.JsonSettings
import app.json.NameAliases
import app.jsonchecks.SerialChecks
import app.listeners.Listener
import app.parsing.DigitRun
import app.results.ResultFactory
import app.serializers.BlockBuilder
import app.serializers.DescriptorBuilder
import app.serializers.EnumCache
import app.serializers.NameClashException
import app.tasks.Tasks
import app.typedescriptors.EnumTypeDescriptor
import app.ui3.ActionsRunner
import app.ui3.BasketDiscountModel
import app.ui3.BasketSectionViewModel
import app.ui3.CompaniesUiState
import app.ui3.FeedStateCollector
import app.ui3.FlaggedItem
import app.ui3.ListSection
import app.ui3.PinnedCompaniesState
import app.ui3.RubricsState
import app.ui3.SearchViewModel
import norsara.StatePair
import com.dormedor.skorolek.MainActivity
import content.body.ContentBody
import raldavia.model.TallaToUiModel
import io.appmetrica.analytics.AppMetrica
import io.ktor.utils.io.k0_2
import kotlin.jvm.internal.g0_2
import kotlin.jvm.internal.h
import unnamed.ScanListBuilder

/**
 * Instances are immutable; the opcode alone fixes which branch invoke takes, so one class serves
 * many unrelated click handlers.
 */
class DeferredAction(
    val opcode: Int,
    val first: Any?,
    val second: Any?,
) : ClickAction {
    /**
     * Not every branch returns Unit: 0, 4, 6, 9, 11, 13 and 14 return what they build, so a caller
     * using the result must know the opcode.
     */
    override fun invoke(): Any = when (opcode) {
        0 -> ResultFactory.create(first as Callback to second as h)
        1 -> {
            val form = first as BasketSectionViewModel
            val rubric = (second as FlaggedItem).item.id
            val stateFlow = form.state
            // Toggle the rubric atomically; retry if the state changed meanwhile.
            do {
                val oldState = stateFlow.value as RubricsState
                // The selected ids are copied before editing, so the old state object stays
                // untouched and compareAndSet can still compare against it; toggling 7 in {3,7}
                // gives {3}, and in {3} gives {3,7}.
                val selected = oldState.selectedIds.toMutableSet().apply {
                    if (contains(rubric)) remove(rubric) else add(rubric)
                }
                // Only the selection changes; the rubric list is carried over from the old state.
                val newState = RubricsState(selected, oldState.allRubrics3Ui)
            } while (!stateFlow.compareAndSet(oldState, newState))
            Unit
        }
        2 -> {
            (first as OneArgFunction).invoke("")
            (second as FocusRequester).requestFocus()
            Unit
        }
        3 -> {
            (first as OneArgFunction).invoke(second as String)
            Unit
        }
        4 -> SearchViewModel(first as String, second as List<*>)
        5 -> {
            (first as OneArgFunction).invoke(second as SortItem)
            Unit
        }
        // Returns the message text rather than throwing it, leaving the caller to decide whether
        // it becomes an exception.
        6 ->
            "Only found ${(first as g0_2).b} digits in a row, but need to parse ${(second as DigitRun).needed()}"
        // When the parser's input is null the callback is not called at all; branch 8 behaves the
        // same for a null label.
        7 -> {
            (first as InstantParser).input?.let { (second as OneArgFunction).invoke(it) }
            Unit
        }
        8 -> {
            (first as ImageLink).label?.let { (second as OneArgFunction).invoke(it) }
            Unit
        }
        9 -> com.bumptech.glide.c.j(
            first as String,
            Kinds.primitive,
            emptyArray<TypeDescriptor>(),
            BlockBuilder(second as DescriptorBuilder, 0)
        )
        // The click is reported to the tracker before the url check, so it is recorded even when
        // url is null and the callback is skipped.
        10 -> (first as TallaToUiModel).let {
            TallaToTracker.reportClickEvent(TallaToEvent.Click, it)
            it.url?.let { url -> (second as OneArgFunction).invoke(url) }
            Unit
        }
        11 -> k0_2.q(Scopes.shared, first as ScopeContext, FetchLambda(second as ContentBody, null), 2)
            .c as io.ktor.utils.io.m
        12 -> {
            // Both arguments must be ArrayLists, not just any List, or the cast fails.
            val runner = ActionsRunner(first as ArrayList<*>, second as ArrayList<*>, null)
            Tasks.start(kotlinx.coroutines.Dispatchers.Default, runner)
            Unit
        }
        // Reuses the cached descriptor when present; otherwise builds one sized to the number of
        // enum values and adds each value's name in the order values lists them, with false as the
        // second argument.
        13 -> (first as EnumCache).let { enumCache ->
            enumCache.descriptor ?: EnumTypeDescriptor(second as String, enumCache.values.size).apply {
                for (v in enumCache.values) {
                    addElement(v.name, false)
                }
            }
        }
        // Maps every alias name declared on the descriptor's elements to that element's index,
        // after SerialChecks has checked the descriptor against the settings.
        14 -> (first as TypeDescriptor).let { descriptor ->
            val settings = second as JsonSettings

            val strategy = settings.namingMode
            SerialChecks.validateNames(descriptor, settings)
            val builder = LinkedHashMap<String, Int>()

            for (i in 0 until descriptor.elementsCount()) {

                // An element with zero or several NameAliases annotations contributes nothing,
                // since singleOrNull yields null and orEmpty turns that into no names.
                for (name in descriptor.getElementAnnotations(i).filterIsInstance<NameAliases>()
                    .singleOrNull()?.names.orEmpty()) {
                    val identity =
                        if (descriptor.kind == DescriptorKinds.ENUM) "enum value" else "property"
                    // Names must be unique across all elements: if element 0 lists a and b and
                    // element 1 lists b, the second b throws, naming both elements.
                    if (builder.containsKey(name)) {
                        throw NameClashException("The suggested name '$name' for $identity ${descriptor.getElementName(i)} is already one of the names for $identity ${descriptor.getElementName(
                            builder.getValue(name)
                        )} in $descriptor")
                    }

                    builder[name] = i
                }
            }
            // With no aliases anywhere, the standard empty map is returned instead of the builder.
            if (builder.isEmpty()) emptyMap<String, Int>() else builder
        }
        15 -> {
            (first as OneArgFunction).invoke((second as BasketDiscountModel).uiModel)
            Unit
        }
        // Sends an analytics event, then, only when companies are not loading, packs the flagged
        // rows into a payload and passes it with the owner and a ScanListBuilder to
        // CoroutineLauncher in the app scope.
        16 -> {
            val owner = first as PinnedCompaniesState
            val permissionHandler = second as OneArgFunction

            val state = ScanListBuilder(permissionHandler, 22)
            val event = Analytics.event
            // The event's value and data are cast to String and Map, so other types fail here
            // before any rows are read.
            AppMetrica.reportEvent(event.value as String, event.data as Map<String, Any>)
            val companiesFlow = owner.companiesFlow
            if (!(companiesFlow.value as CompaniesUiState).isLoading) {
                val customItems = (companiesFlow.value as CompaniesUiState).rows
                    .filterIsInstance<BasketCustomItem>().filter { it.showIcon }
                val discountItems = (companiesFlow.value as CompaniesUiState).rows
                    .filterIsInstance<BasketDiscountItem>().filter { it.showFirst }

                // With no flagged rows of either kind, nothing is launched.
                if (customItems.isNotEmpty() || discountItems.isNotEmpty()) {
                    val basketPayload = BasketPayload(
                        customItems.map {
                            // Booleans become 1 or 0 in the payload.
                            BasketCustomItemData(
                                it.basket.discountId,
                                it.basket.companyId,
                                it.basket.companyName,
                                it.basket.title,
                                if (it.basket.enabled) 1 else 0
                            )
                        },
                        discountItems.map {
                            BasketDiscountItemData(
                                it.discount.discountId,
                                it.discount.time,
                                it.discount.amount,
                                if (it.discount.isChecked) 1 else 0
                            )
                        }
                    )

                    CoroutineLauncher.launch(
                        FileUtils.appScope(),
                        null,
                        null,
                        FeedStateCollector(owner, basketPayload, state, null),
                        3
                    )
                }
            }
            Unit
        }
        // The flag is cleared before the refresh callback runs, so the callback already sees
        // false.
        17 -> {
            val state = first as MutableState<Boolean>
            if (state.value) {
                state.value = false
            }

            (second as OneArgFunction).invoke(Refresh.instance)
            Unit
        }
        18 -> {
            // Launches the scroll-to-top effect for the list state in the scope supplied by the
            // caller rather than in a shared scope.
            CoroutineLauncher.launch(
                first as TaskScope,
                null,
                null,
                ScrollToTopEffect(second as LazyListState, null),
                3
            )
            Unit
        }
        // The flag is cleared only after content returns; if content throws, it stays set.
        19 -> {
            (first as ListSection).content.invoke()
            (second as MutableState<Boolean>).value = false
            Unit
        }
        20 -> {
            (first as OneArgFunction).invoke(second as StatePair)
            Unit
        }
        else -> {
            // Any opcode outside 0 to 20 lands here, with first a MainActivity and second an
            // EnableFlagAction.
            val activity = first as MainActivity
            val action = Action(second as EnableFlagAction, 15)
            val ad = AppOpenHolder.ad
            val canShow = AdManager.shouldShowAd(AdType.AppOpen, null)
            val blocked = AdManager.isBlocked()
            // Show the app-open ad first when possible, otherwise run the action right away.
            if (ad != null && !activity.isFinishing && canShow && !blocked) {
                // When the ad is shown, the action is not invoked directly but handed to the ad's
                // event listener.
                ad.setAdEventListener(Listener(action, 17))
                ad.show(activity)
            } else {
                action.invoke()
            }
            Unit
        }
    }
}
