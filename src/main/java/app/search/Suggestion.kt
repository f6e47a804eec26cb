/*
 * Draws three kinds of suggestion row: an API item that renders its own content, a company row
 * with a logo and a name, and a history row with a remove button. Every row fills the width, uses
 * ItemHeight and the theme background, and is clickable as a whole. Company names and history text
 * are cut to one line with an ellipsis.
 */
package app.search

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.resources.ImageResources
import image.RemoteImage as AsyncImage
import org.jetbrains.compose.resources.painterResource
import suggestions.SuggestionApiItem
import suggestions.SuggestionCompanyItem
import suggestions.SuggestionHistoryItem
import ui.AvmLayouts.defaultSpacing as DividerLineSpacing
import ui.AvmLayouts.HStack
import ui.UiTokens.localColors as LocalColors
import ui.UiTokens.pillShape

@Composable
fun SuggestionApi(item: SuggestionApiItem, onClick: () -> Unit) {
    val colors = LocalColors.current
    HStack(
        Modifier
            .fillMaxWidth()
            .height(ItemHeight)
            .background(colors.background)
            .clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically,
    ) {
        // This function sets only the row's size, background and click; everything inside the row
        // comes from the item's content lambda.
        item.content()
    }
}

@Composable
fun SuggestionCompany(item: SuggestionCompanyItem, onClick: () -> Unit) {
    val company = item.company
    val colors = LocalColors.current
    Row(
        Modifier
            .fillMaxWidth()
            .height(ItemHeight)
            .background(colors.background)
            .clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The padding comes before the clip and the size, so the logo is a 32 dp pill with 12 dp
        // on each side, 56 dp of width in all, and it has no content description.
        AsyncImage(
            company.imageUrl, null, modifier = Modifier
                .padding(start = 12.dp, end = 12.dp)
                .clip(pillShape)
                .size(32.dp),
            contentScale = ContentScale.Fit,
        )
        // weight(1f) gives the name all the width left after the logo, so the ellipsis applies at
        // the row's edge.
        Text(
            company.name,
            Modifier.weight(1f), overflow = TextOverflow.Ellipsis, color = colors.primaryText,
            maxLines = 1
        )
    }
}

@Composable
fun SuggestionHistory(item: SuggestionHistoryItem, onClick: () -> Unit) {
    val colors = LocalColors.current
    Row(
        Modifier
            .fillMaxWidth()
            .height(ItemHeight)
            .background(colors.background)
            .clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The inset is 2 dp plus the shared default spacing on each side, which matches the end
        // inset of the trailing remove icon.
        Icon(
            painterResource(ImageResources.listingIconS.value),
            null, modifier = Modifier
                .padding(
                    start = 2.dp + DividerLineSpacing,
                    end = 2.dp + DividerLineSpacing
                )
                .size(20.dp), tint = colors.secondaryText
        )
        Text(
            item.text, Modifier.weight(1f), overflow = TextOverflow.Ellipsis,
            color = colors.primaryText, maxLines = 1
        )
        // The lambda is remembered per item, so recompositions with the same item reuse it. It
        // removes the entry from the suggestions repository by its text, separately from the row's
        // onClick.
        val onRemove = remember(item) {
            {
                Repos.searchSuggestionsRepo.removeHistory(item.text)
            }
        }
        // Clickable comes after the padding and before the size, so only the clipped 20 dp icon
        // responds to taps.
        Icon(
            painterResource(ImageResources.sfMinus.value),
            null,
            modifier = Modifier
                .padding(end = 2.dp + DividerLineSpacing)
                .clip(pillShape)
                .clickable(onClick = onRemove)
                .size(20.dp), tint = colors.secondaryText
        )
    }
}

/**
 * Fixed height shared by every suggestion row.
 */
val ItemHeight = 40.dp
