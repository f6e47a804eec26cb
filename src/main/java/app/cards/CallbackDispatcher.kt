/*
 * Packs a numbered callback and up to two captured values into one function object, so it can go
 * wherever a no-argument lambda is expected. The selector picks a branch in invoke, which casts
 * first and second to that branch's types. Depending on the branch, second is handed to a lambda
 * held in first, a view-model method is called, an intent is launched, or two actions run in turn.
 * No state is kept beyond the three constructor values.
 */
package app.cards

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState

import feature.debugmenu.DebugMenuViewModel
import app.discount.CompanyUi2
import app.discount.DiscountUi
import app.report.ShowCardData
import app.screens.ModalEntry
import app.ui2.DispatchRunnable
import app.ui3.CityVmUi
import app.ui3.DiscountItemUi
import app.ui3.DiscountState
import app.ui3.DiscountViewModel
import app.ui3.OnboardingState
import app.ui3.OnboardingViewModel



/**
 * Each selector expects its own concrete types in first and second, and a mismatch throws
 * ClassCastException when invoked. A selector without a branch does nothing.
 */
@Suppress("UNCHECKED_CAST")
class CallbackDispatcher(
    val selector: Int,
    val first: Any?,
    val second: Any?,
) : () -> Unit {

    /**
     * A callback with nothing captured (SheetHost's onDismiss, ContentLauncher's result callback).
     */
    constructor(selector: Int) : this(selector, null, null)

    /**
     * The lambda is stored as first and the scope as second, which is the order branch 5 casts
     * them back in.
     */
    constructor(coroutineScope: kotlinx.coroutines.CoroutineScope, cellSizeLambda: (Any?) -> Any?) : this(5, cellSizeLambda, coroutineScope)

    /**
     * Every branch is a side effect; callers never see a lambda's own result.
     */
    override fun invoke() {
        when (selector) {
            0 -> {
                (first as (Any?) -> Any?).invoke(second as ShowCardData)
                Unit
            }
            1 -> {
                (first as (Any?) -> Any?).invoke(second as CompanyUi2)
                Unit
            }
            5 -> {
                (first as (Any?) -> Any?).invoke(second as kotlinx.coroutines.CoroutineScope)
                Unit
            }
            10 -> {
                val debugMenuViewModel = first as DebugMenuViewModel
                val activity = second as Activity
                // Posts to the main looper with a one-second delay, so the runnable built from the
                // activity runs on the UI thread some time after invoke has returned.
                Handler(Looper.getMainLooper()).postDelayed(DispatchRunnable(activity, 1), 1000L)
                Unit
            }
            12 -> {
                (first as (Any?) -> Any?).invoke(second as DiscountUi)
                Unit
            }
            // Nothing to do: the one-argument form carries no captured values.
            15 -> Unit
            16 -> {
                (first as ManagedActivityResultLauncher<Intent, *>).launch(second as Intent)
                Unit
            }
            17 -> {
                val onResult = first as (Any?) -> Any?
                val modalEntry = second as ModalEntry
                // The result callback is given null and runs before the modal entry is dismissed.
                onResult.invoke(null)
                modalEntry.dismiss()
                Unit
            }
            18 -> {
                (first as DiscountViewModel).reportProductOpen((second as DiscountState).mainDiscountUi)
                Unit
            }
            19 -> {
                (first as DiscountViewModel).reportProductOpen((second as DiscountItemUi).discountPreviewUi)
                Unit
            }
            22 -> {
                (first as OnboardingViewModel).selectCity(second as CityVmUi)
                Unit
            }
            23 -> {
                (first as OnboardingViewModel).selectCity((second as OnboardingState).onboardingUi.selectedCity as CityVmUi)
                Unit
            }
            24 -> {
                val viewModel = first as OnboardingViewModel
                val companyId = (second as CompanyUi2).id
                val sub = viewModel.state
                // Toggles the company id: it is removed if present and added otherwise. The copy
                // is written with compareAndSet against the value read at the start of the pass.
                // If the state changed in the meantime, the toggle is recomputed from the newer
                // value rather than overwriting it. For example, with ids {3} and companyId 3, the
                // write is {}; if another writer had already made the set {3, 4}, the retry writes
                // {4}.
                do {
                    val current = sub.value
                    val value = current as OnboardingState
                    val mutableSet = value.selectedCompanyIds.toMutableSet()
                    if (mutableSet.contains(companyId)) {
                        mutableSet.remove(companyId)
                    } else {
                        mutableSet.add(companyId)
                    }
                } while (!sub.compareAndSet(current, value.copy(selectedCompanyIds = mutableSet)))
                Unit
            }
            25 -> {
                val firstAction = first as () -> Any?
                val secondAction = second as () -> Any?
                firstAction.invoke()
                secondAction.invoke()
                Unit
            }
            26 -> {
                val action = first as () -> Any?
                val shown = second as MutableState<Boolean>
                action.invoke()
                // The flag is cleared only after the action has run.
                shown.value = false
                Unit
            }
        }
    }
}
