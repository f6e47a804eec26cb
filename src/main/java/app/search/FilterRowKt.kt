/*
 * Draws one filter row: a filter button built by FilterButtonWrapper, then a tappable toggle made
 * of an icon and a one-line label. The row keeps no state of its own. Taps on the button call
 * onFilterClick and taps on the toggle call toggle, so the caller must pass back new enabled and
 * selected values to change the look.
 */
package app.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.jetbrains.compose.resources.painterResource
import app.resources.ImageResources
import ui.AvmLayouts.defaultSpacing as HorizontalPadding
import ui.UiTokens.localColors

@Composable
public fun FilterRow(
  buttonText: String,
  secondText: String? = null,
  enabled: Boolean,
  toggle: () -> Unit,
  onFilterClick: () -> Unit,
  selected: Boolean,
  text: String,
  modifier: Modifier,
) {
  Row(
    modifier = modifier,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // The button's 8 dp end padding plus the toggle's 4 dp start padding leaves a 12 dp gap
    // between the two parts.
    FilterButtonWrapper(
      Modifier.padding(start = HorizontalPadding, end = 8.dp),
      enabled,
      {
        // A non-null secondText replaces buttonText as the label. buttonText shows only when
        // secondText is null.
        Text(
          text = secondText ?: buttonText,
          // The enabled pill is filled with primaryText (FilterButtonWrapper): its label takes the background colour.
          color = if (enabled) localColors.current.background else localColors.current.primaryText,
          fontWeight = if (enabled) FontWeight.Bold else FontWeight.Normal,
        )
      },
      { onFilterClick() },
    )
    // Tappable selection toggle: check icon followed by its label
    Row(
      modifier = Modifier
        .padding(start = 4.dp)
        .clickable { toggle() },
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // The selected flag picks both the icon image and, below, its tint (accent when selected,
      // secondaryText otherwise).
      val painter = painterResource(
        if (selected) ImageResources.listingIconP.value else ImageResources.sfSquare.value,
      )
      Icon(
        painter = painter,
        contentDescription = null,
        modifier = Modifier.size(16.dp),
        tint = if (selected) {
          localColors.current.accent
        } else {
          localColors.current.secondaryText
        },
      )
      // The label is cut to one line with an ellipsis, so a long text cannot make the row taller.
      Text(
        text = text,
        modifier = Modifier.padding(start = 6.dp),
        color = localColors.current.secondaryText,
        lineHeight = 20.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
      )
    }
  }
}
