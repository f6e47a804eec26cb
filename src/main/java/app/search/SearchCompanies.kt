/*
 * Renders a full-screen company picker with three parts: a toggle-all header row, a scrollable
 * list of companies with check icons, and a bottom bar with back and confirm controls. Selection
 * state lives in a RubricViewModel that AvmLayouts.rememberVm builds from the incoming
 * selectedIds. The result is split into the view model and an object holding the company list and
 * its selection flag. Every tap sends a SearchIntent to that view model, and the screen redraws
 * from the state it exposes. Confirming reports rubric.toggled through onSelect and then calls
 * close, while back, from the system or the arrow, calls close alone.
 */
package app.search

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.activity.compose.BackHandler
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.resources.ImageResources.baselineArrowBack
import app.resources.ImageResources.listingIconP
import app.resources.ImageResources.sfSquare
import image.RemoteImage as AsyncImage
import org.jetbrains.compose.resources.painterResource
import ui.AvmLayouts
import ui.DividerBg
import ui.UiTokens
import ui.rowSpacer
import app.ui3.CompanyItem
import app.ui3.SearchIntent
import app.ui3.RubricViewModel

/**
 * One company row whose check icon and tint follow item.isSelected, with the whole row acting as
 * the tap target for onClick.
 */
@Composable
fun companyListItem(item: CompanyItem, onClick: () -> Unit) {
    val isSelected=item.isSelected
    // Modifier order matters here: the first padding insets the row from the screen edge before
    // clip, so the rounded click area is inset too. The later paddings sit inside clickable, so
    // they enlarge the touch area.
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = AvmLayouts.halfSpacing)
            .clip(UiTokens.roundedShape).clickable { onClick() }
            .padding(horizontal = AvmLayouts.halfSpacing).padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A fixed 32dp pill-clipped logo; Fit scales the whole image inside the box without
        // cropping.
        AsyncImage(
            url = item.companyUi.imageUrl,
            contentDescription = null,
            modifier = Modifier.clip(UiTokens.pillShape).size(32.dp),
            contentScale = ContentScale.Fit
        )


        // weight(1f) gives the name all leftover width, which pushes the check icon to the row's
        // end.
        Text(
            text = item.companyUi.name,
            modifier = Modifier.padding(start = AvmLayouts.defaultSpacing).weight(1f),
            color = UiTokens.localColors.current.primaryText
        )

        // Selected rows show listingIconP tinted with the accent color, and unselected rows show
        // sfSquare tinted with the secondary text color.
        Icon(
            painter = painterResource(if (isSelected) listingIconP.value else sfSquare.value),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = if (isSelected) UiTokens.localColors.current.accent
            else UiTokens.localColors.current.secondaryText
        )
    }
}

@Composable
fun searchCompanies(
    selectedIds: Set<Int>,
    onSelect: (Set<Int>) -> Unit,
    close: () -> Unit
) {
    // The view model is seeded once with the caller's selectedIds, and all later changes go
    // through its onEvent.
    val (rubric, companies) = AvmLayouts.rememberVm { RubricViewModel(selectedIds) }
    // System back dismisses without calling onSelect, so the selection is discarded.
    BackHandler(onBack = close)
    Column(
        modifier = Modifier.fillMaxSize().padding(top = 4.dp)
            .background(UiTokens.localColors.current.background).statusBarsPadding(),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {

        Row(
            modifier = Modifier.padding(horizontal = AvmLayouts.halfSpacing).clip(UiTokens.roundedShape)
                .clickable { rubric.onEvent(SearchIntent.ToggleAll) }.padding(vertical = 12.dp),
            horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
        ) {
            rowSpacer()
            // The header icon shows as checked whenever companies.hasSelection is true.
            val allChecked = companies.hasSelection
            Icon(
                painter = painterResource(if (allChecked) listingIconP.value else sfSquare.value),
                contentDescription = null,
                modifier = Modifier.padding(end = AvmLayouts.halfSpacing).size(16.dp),
                tint = if (allChecked) UiTokens.localColors.current.accent
                else UiTokens.localColors.current.secondaryText
            )

        }
        // Divider
        DividerBg(false, Modifier.padding(horizontal = AvmLayouts.defaultSpacing))


        // Компании
        val state = rememberLazyListState()
        // weight(1f) lets the list take the space between the header and the bottom bar, so the
        // bar stays pinned while the list scrolls.
        LazyColumn(
            modifier = Modifier.weight(1f), state = state
        ) {
            // Each row toggles only its own item by sending SearchIntent.Toggle to the view model.
            items(companies.companies) { item ->
                companyListItem(item) { rubric.onEvent(SearchIntent.Toggle(item)) }
            }
        }

        DividerBg(false, Modifier.padding(horizontal = AvmLayouts.defaultSpacing))

        // navigationBarsPadding keeps the buttons above the system navigation bar.
        Row(
            modifier = Modifier.navigationBarsPadding().padding(vertical = 4.dp),
            horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
        ) {
            // A 40dp pill-shaped tap target; the inner 8dp padding leaves 24dp (40 - 2×8) for the
            // arrow itself. Like system back, it only closes.
            Icon(
                painter = painterResource(baselineArrowBack.value),
                contentDescription = "Назад",
                modifier = Modifier.padding(start = 8.dp).size(40.dp).clip(UiTokens.pillShape).clickable { close() }
                    .padding(8.dp),
                tint = UiTokens.localColors.current.primaryText
            )
            rowSpacer()

            Text(
                text = "Выбрать",
                modifier = Modifier
                    .padding(end = AvmLayouts.defaultSpacing)
                    .clip(UiTokens.pillShape)
                    .background(UiTokens.localColors.current.accent)
                    .clickable(onClick = remember(rubric, onSelect, close) {
                        {
                            // The selection is reported before close runs. The remember keys keep
                            // one lambda across recompositions until rubric, onSelect or close
                            // changes.
                            onSelect(
                                rubric.toggled
                            )
                            close()
                        }
                    })
                    .padding(horizontal = 10.dp, vertical = 2.dp),
                color = UiTokens.localColors.current.buttonText
            )
        }
    }
}
