/*
 * Renders one row of a lazy list of feature flags: it picks the map entry at the given index and
 * forwards that row's toggles to onToggle.
 */
package app.debug

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.DividerFg

internal class FlagItemContent(
    private val entries: Map<Feature, FeatureState>,
    private val onToggle: (Map.Entry<Feature, FeatureState>, Boolean) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, i: Int) {
        // The index must be below entries.size; the lookup walks the map in its own iteration
        // order.
        val e = entries.entries.elementAt(i)
        FlagItem(e, onToggle)
        // No divider after the last flag
        if (i != entries.size - 1) DividerFg(false, Modifier.fillMaxWidth())
    }
}
