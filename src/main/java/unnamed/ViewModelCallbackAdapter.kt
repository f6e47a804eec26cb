/*
 * Turns a two-argument callback into a call on delegate, treating the first argument as a
 * SettingsViewModel. Kind 0 packs both into a RewardedAdClick for a one-argument delegate; other
 * kinds pass them on as they are.
 */
package unnamed

import app.lansatec.RewardedAdClick
import app.ui3.SettingsViewModel

/**
 * Passes a view model and an ad to [delegate]; kind 0 wraps them in a [RewardedAdClick].
 */
class ViewModelCallbackAdapter(
    private val delegate: Function<*>,
    private val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(
        viewModel: Any?,
        ad: Any?,
    ): Any? {
        // delegate is cast to the arity its kind expects, so a delegate of the other arity throws
        // ClassCastException; the result is dropped and Unit returned.
        when (kind) {
            0 -> {
                val vm =
                    viewModel as SettingsViewModel

                @Suppress("UNCHECKED_CAST")
                val oneArg = delegate as (Any?) -> Any?
                oneArg.invoke(
                    RewardedAdClick(
                        vm = vm,
                        rewardedAd = ad,
                    ),
                )
            }

            else -> {
                val vm =
                    viewModel as SettingsViewModel

                @Suppress("UNCHECKED_CAST")
                val fn2 = delegate as (Any?, Any?) -> Any?
                fn2.invoke(vm, ad)
            }
        }
        return kotlin.Unit
    }
}
