/*
 * Click handlers written as no-argument function objects. SelectEnvAction stores the chosen
 * environment's domain in the view model's preferences. It then starts TokenRefreshCoroutine on
 * the app scope, with RestartAfterEnvSwitch and TokenClearFailed as its arguments.
 */
package feature.debugmenu

import androidx.compose.runtime.MutableState
import app.adblock.db.TokenRefreshCoroutine
import app.di.FileUtils
import app.discount.SortItem
import app.domains.DomainManager
import app.ui3.FeedSectionAbstract
import android.app.Activity
import kotlinx.coroutines.launch

class SelectEnvAction(
    private val viewModel: DebugMenuViewModel,
    private val item: DebugMenuEnvItem,
    private val activity: Activity
) : () -> Unit {
    /** The form feature/debugmenu/LazyItemBuilder (kind 0) creates; [kind] 0 is this action. */
    constructor(viewModel: DebugMenuViewModel, item: DebugMenuEnvItem, activity: Activity, kind: Int) : this(viewModel, item, activity)

    override fun invoke() {
        // The item title is matched against the entry keys. A title with no match returns before
        // anything is written or launched.
        val domain = DomainManager.entries.find { it.key == item.title }?.value ?: return
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background. It runs before the coroutine is launched.
        viewModel.prefs.sharedPrefs.edit().putString(viewModel.prefs.key, domain).apply()

        FileUtils.appScope().launch {
            TokenRefreshCoroutine(
                RestartAfterEnvSwitch(viewModel, activity),
                TokenClearFailed,
            ).run()
        }
    }
}

class SelectSortItemAction(
    private val onSelect: (SortItem) -> Unit,
    private val sortItem: SortItem,
    private val onDone: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // The selection is reported before onDone, so the selection callback always runs first.
        onSelect.invoke(sortItem)
        onDone.invoke()
    }
}

class ShowSectionAction(
    private val isShown: MutableState<Boolean>,
    private val section: MutableState<FeedSectionAbstract?>,
    private val value: FeedSectionAbstract
) : () -> Unit {
    override fun invoke() {
        isShown.value = true
        section.value = value
    }
}
