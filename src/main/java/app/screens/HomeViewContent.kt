/*
 * Composable content whose layout depends on kind: kind 0 lays out the home column and calls a
 * kind 1 instance inside the weighted stack, which renders the section list. The receiver is cast
 * to the scope each kind expects, so callers must pass a ColumnScope for 0 and a BoxScope
 * otherwise.
 */
package app.screens

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import app.report.ResourceProvider
import app.ui3.AuthUiState
import ui.AvmLayouts.ZStack

class HomeViewContent(
    private val homeState: AuthUiState?,
    private val kind: Int,
) : @Composable (Any?) -> Unit {

    @Composable
    @ExperimentalMaterial3Api
    override fun invoke(
        receiver: Any?,
    ) {
        when (kind) {
            0 -> {
                val scope = receiver as ColumnScope
                Spacer(modifier = Modifier.statusBarsPadding())
                ZStack(
                    modifier = scope.run { Modifier.weight(1f) },
                ) { HomeViewContent(homeState, 1)(this) }
                NavigationView(true, null)
            }
            else -> {
                receiver as BoxScope // here will be BoxScope
                homeState?.sectionItems?.let { items ->
                    key("SectionsView_" + items.hashCode()) {
                        ResourceProvider.Home
                        @Suppress("UNCHECKED_CAST") SectionsView(items as List<Any>)
                    }
                }
            }
        }
    }
}
