/*
 * Builds the debug menu's environment list from the DomainManager entries and marks each entry
 * whose domain equals the domain stored in preferences. The list is exposed as a read-only state
 * flow. The class also keeps a process-wide debugEnabled flag, which starts false.
 */
package feature.debugmenu

import android.content.Context
import app.domains.DomainManager
import app.report.PaddedBox
import app.ui3.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class DebugMenuViewModel(private val context: Context) : BaseViewModel<DebugMenuState>() {
    /**
     * The getter reads _state on every access, so declaring _state below this property does not
     * leave state null during construction.
     */
    override val state: StateFlow<DebugMenuState>
        get() = _state
    private val _state = MutableStateFlow(DebugMenuState(emptyList<DebugMenuEnvItem>()))
    val prefs = PaddedBox(context, 15)

    init {
        // Marks the environment whose domain is currently stored in preferences
        val selected = prefs.sharedPrefs.getString(prefs.key, "https://api.backend.example") ?: "https://api.backend.example"
        val items = DomainManager.entries.map { DebugMenuEnvItem(it.key, it.value == selected) }
        _state.update { DebugMenuState(items) }
    }

    companion object {
        @JvmField
        val debugEnabled: MutableStateFlow<Boolean> = MutableStateFlow(false)
    }

}
