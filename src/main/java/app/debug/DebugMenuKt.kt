/*
 * Builds a debug screen with a two-tab header over a horizontal pager. Tapping a tab animates the
 * pager to that page, and the current page tints its tab. A view model obtained through
 * AvmLayouts.rememberVm supplies the menu state and an event handler, and both are passed into the
 * pager's page content. Feature flags appear as a list of switch rows above an apply button, or as
 * a warning when there are none. Switches and apply only report through callbacks and leave state
 * changes to the caller.
 */
package app.debug

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dormedor.skorolek.R
import kotlinx.coroutines.launch
import ui.AvmLayouts
import ui.UiTokens
import unnamed.ComposeLambda2

/**
 * The tab highlight reads pagerState.currentPage, so it follows both tab taps and swipes.
 */
@Composable
fun DebugMenu() {
    val context = LocalContext.current
    // The factory lambda builds a DebugMenuViewModel from the current context, and the result is
    // destructured into the view model and its menu state.
    val (vm, menuState) = AvmLayouts.rememberVm(context) { DebugMenuViewModel(context) }
    // The scope is tied to this composition and is needed because animateScrollToPage is a suspend
    // function while click handlers are not.
    val scope = rememberCoroutineScope()
    // The page count is fixed at 2, matching the two header tabs that scroll to indices 0 and 1,
    // so adding a tab means changing both.
    val pagerState = rememberPagerState(initialPage = 0, pageCount = { 2 })
    val colors = UiTokens.localColors.current
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxSize()
            .background(colors.background)
            .statusBarsPadding()
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // Each tab takes half the row through weight(1f). Background and clickable come before
            // padding, so the highlight and the tap target both include the 12 dp padding.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .background(
                        color = if (pagerState.currentPage == 0)
                            colors.accent.copy(alpha = 0.3f) else Color.Transparent,
                    )
                    .clickable {
                        scope.launch {
                            // The highlight switches when currentPage changes as this animated
                            // scroll runs.
                            pagerState.animateScrollToPage(0)
                        }
                    }
                    .padding(12.dp),
                text = "NetworkMonitor",
                textAlign = TextAlign.Center
            )
            // This is the same as the first tab but targets page 1.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .background(
                        color = if (pagerState.currentPage == 1)
                            colors.accent.copy(alpha = 0.3f) else Color.Transparent,
                    )
                    .clickable {
                        scope.launch {
                            pagerState.animateScrollToPage(1)
                        }
                    }
                    .padding(12.dp),
                text = "FeatureFlags",
                textAlign = TextAlign.Center
            )
        }
        // PagerPageContent returns a content function that is invoked right away with the pager
        // scope and page index, and vm::onEvent is passed as the event callback.
        HorizontalPager(state = pagerState) { pageIndex ->
            PagerPageContent(pagerState, menuState, vm::onEvent)(this, pageIndex)
        }
    }
}

/**
 * Its checked state comes from entry.value.enabled, and flipping the switch hands the same entry
 * and the new value to onChange without storing anything locally, so the switch moves only once
 * the caller's map changes.
 */
@Composable
fun FlagItem(
    entry: Map.Entry<Feature, FeatureState>,
    onChange: (Map.Entry<Feature, FeatureState>, Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    val colors = UiTokens.localColors.current
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .background(colors.background)
            .padding(16.dp)
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = "Тестовый режим"
            )
            Text(
                text = "Переключить на тестовый режим",
                color = colors.primaryText
            )
        }

        // Takes all free width so the switch sits at the row's end.
        Spacer(modifier = Modifier.weight(1f))
        Switch(
            checked = entry.value.enabled,
            onCheckedChange = { onChange(entry, it) },
            colors = SwitchDefaults.colors(
                checkedThumbColor = colors.accent,
                checkedTrackColor = colors.accent,
                checkedTrackAlpha = 0.3f,
                uncheckedThumbColor = colors.background,
                uncheckedTrackColor = colors.primaryText,
                uncheckedTrackAlpha = 0.3f
            ),
        )
    }
}

/**
 * Shows a warning when the map is empty, otherwise the flags list above an apply button whose
 * enabled state is supplied by the caller.
 */
@Composable
fun FlagsPage(
    map: Map<Feature, FeatureState>,
    applyFeaturesChangesEnabled: Boolean,
    onFeatureChange: (Map.Entry<Feature, FeatureState>, Boolean) -> Unit,
    onApply: () -> Unit
) {
    val colors = UiTokens.localColors.current
    if (map.isEmpty()) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The launcher icon is decorative, and a null content description keeps it out of
            // accessibility output.
            Image(
                painter = painterResource(id = R.drawable.ic_launcher),
                contentDescription = null,
                modifier = Modifier.size(48.dp)
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(text = stringResource(id = R.string.no_ffs_warning), textAlign = TextAlign.Center)
        }
    } else {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // weight(1f) gives the list all height left after the button, so a long list scrolls
            // while the button stays on screen.
            LazyColumn(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .background(colors.background)
            ) {
                // The entries are copied into a list because items takes a List, so rows follow
                // the map's iteration order.
                items(map.entries.toList()) { entry ->
                    FlagItem(entry, onFeatureChange)
                }
            }
            // onApply is passed straight through, and while disabled the button uses primaryText
            // as its background and the screen background as its content color.
            Button(
                onClick = onApply,
                modifier = Modifier.padding(16.dp),
                enabled = applyFeaturesChangesEnabled,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colors.accent,
                    contentColor = colors.background,
                    disabledBackgroundColor = colors.primaryText,
                    disabledContentColor = colors.background
                )
            ) {
                // The label: ComposeLambda2 variant 3 (DebugMenu.kt:198), "Применить изменения".
                ComposeLambda2(3)(this, currentComposer, 0)
            }
        }
    }
}
