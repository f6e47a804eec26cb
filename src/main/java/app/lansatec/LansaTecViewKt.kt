/*
 * Draws a control bar of pill-shaped buttons: a rubric button and a sort button share one row at
 * equal widths, and an optional row below shows an icon whose taps go to a
 * PinnedCompaniesViewModel. ControlButton owns the pill styling and the active and inactive
 * colors, while LansaTecView only picks each button's text, active state and click handler. Clicks
 * on the two pills go back to the caller through the passed lambdas.
 */
package app.lansatec

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ui.AvmLayouts.HStack
import ui.UiTokens
import ui.AvmLayouts.VStack
import ui.AvmLayouts.defaultSpacing
import ui.AvmLayouts.halfSpacing
import ui.AvmLayouts.rememberVm
import app.discount.SortItem
import app.discount.SortOptions
import app.ui3.PinnedCompaniesViewModel
import app.ui3.onClick

/**
 * Modifier order matters here: border, clip and then background keep the fill inside the pill
 * shape, and clickable comes after clip so the whole padded pill takes taps. weight(1f) splits the
 * row width evenly between the buttons.
 */
@Composable
fun RowScope.ControlButton(
    text: String,
    active: Boolean,
    onClick: () -> Unit,
) {
    val localColors = UiTokens.localColors.current
    Text(
        text, modifier = Modifier
            .weight(1f)
            .padding(horizontal = halfSpacing)
            .border(
                1.dp,
                if (active) localColors.accent else localColors.border,
                UiTokens.pillShape,
            )
            .clip(
                UiTokens.pillShape
            )
            .background(
                if (active) localColors.accent
                else localColors.surface
            )
            .clickable(onClick = onClick)
            .padding(vertical = 4.dp)
            .padding(horizontal = 8.dp)
            .offset(y = Dp.Hairline),
        color = if (active) {
            localColors.buttonText
        } else {
            localColors.primaryText
        }, fontSize = 13.sp, textAlign = TextAlign.Center, lineHeight = 20.sp,
        overflow = TextOverflow.Ellipsis, maxLines = 1,
    )
}

@Composable
fun LansaTecView(
    rubricText: String,
    rubricActive: Boolean,
    onRubricClick: () -> Unit,
    sortItem: SortItem,
    sortClick: (SortItem) -> Unit,
    showButton: Boolean,
) {
    val localColors = UiTokens.localColors.current

    // rememberVm returns the view model and an action; Svg draws the action, and the view model
    // receives taps on the icon row.
    val (vm, action) = rememberVm(null) { PinnedCompaniesViewModel() }

    VStack {
        HStack(
            modifier = Modifier.padding(top = 12.dp, bottom = 8.dp)
                .padding(horizontal = halfSpacing)
        ) {
            ControlButton(
                text = rubricText,
                active = rubricActive,
                onClick = onRubricClick
            )
            // The sort button is highlighted whenever the chosen sort differs from
            // SortOptions.DEFAULT_SORT, and a tap passes the current sortItem back to sortClick.
            ControlButton(
                text = sortItem.upperText,
                active = sortItem != SortOptions.DEFAULT_SORT,
            ) {
                sortClick(sortItem)
            }
        }
        // The second row appears only when showButton is true; its start padding adds 1dp to
        // defaultSpacing.
        if (showButton) {
            HStack(
                modifier = Modifier
                    .padding(start = 1.dp + defaultSpacing, top = 4.dp, bottom = 8.dp)
                    .clickable { vm.onClick() },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Svg(action, color = localColors.secondaryText)
            }
        }
    }
}
