/*
 * Shows a screen of discounts similar to one product: the product itself is pinned at the top, the
 * similar ones scroll in a list below it, and a bottom bar holds a back button. Each discount is
 * drawn by SimilarDiscountItem. Tapping a discount's thumbnail opens DiscountFs through the
 * SheetHost and then passes the item to vm.reportProductOpen. The view model and its screen state
 * are obtained together from AvmLayouts.rememberVm, and every list and row reads from that state.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import image.RemoteImage as AsyncImage
import com.dormedor.skorolek.R
import app.discount.DiscountUi
import similar.SimilarRequest as ResultCallback
import ui.AvmLayouts
import ui.BasketButton
import ui.DividerBg
import ui.columnSpacer
import ui.rowSpacer
import ui.UiTokens

@Composable
fun SimilarFs(resultCallback: ResultCallback) {
    // The destructured pair gives the view model and its current state. The factory lambda builds
    // a DiscountViewModel from the same resultCallback that is passed as the remember key.
    val (vm, screenState) = AvmLayouts.rememberVm(resultCallback) { app.ui3.DiscountViewModel(resultCallback) }
    val colors = UiTokens.localColors.current
    // navigationBarsPadding on the outer column keeps the bottom back bar above the system
    // navigation bar.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.background)
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Strip under the status bar
        Box(
            modifier = Modifier
                .background(colors.surface)
                .statusBarsPadding()
                .fillMaxWidth()
                .height(4.dp),
            contentAlignment = Alignment.TopStart
        ) {

        }
        // The main discount uses the surface colour and never shows a divider. Its click lambda is
        // remembered with vm and screenState as keys, so it is rebuilt whenever the state changes
        // and always reports the current mainDiscountUi.
        SimilarDiscountItem(
            colors.surface,
            showDivider = false,
            screenState.mainDiscountUi,
            onClick = remember(vm, screenState) { { vm.reportProductOpen(screenState.mainDiscountUi) } })
        DividerBg()
        // weight(1f) gives the list all the height left after the top item and the bottom bar, so
        // the bar stays pinned while only the list scrolls.
        LazyColumn(
            modifier = Modifier.weight(1f),
            contentPadding = PaddingValues(bottom = 32.dp)
        ) {
            // Each group's items are flattened into one list, and entries that are not DiscountUi
            // are dropped. The index therefore counts only the discount rows that remain: row 0
            // gets no divider, and rows 1, 2 and so on draw one above their text.
            itemsIndexed(screenState.listItemsUi.flatMap { it.items }.filterIsInstance<DiscountUi>()) { index, discountUI ->
                SimilarDiscountItem(colors.background, index > 0, discountUI) {
                    vm.reportProductOpen(discountUI)
                }
            }
        }
        DividerBg()

        Row(
            modifier = Modifier.padding(vertical = 4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val layoutState = Layout2.LocalLayer.current
            // The modifier order decides the sizes. There is an 8dp outer start margin and a 40dp
            // touch target, and the pill clip keeps the ripple inside it. The inner 8dp padding
            // leaves the icon 40 − 16 = 24dp to draw in.
            Icon(
                painterResource(R.drawable.baseline_arrow_back_24),
                "Назад",
                modifier = Modifier
                    .padding(start = 8.dp)
                    .size(40.dp)
                    .clip(UiTokens.pillShape)
                    .clickable(onClick = remember(layoutState) { { layoutState.dismiss() } })
                    .padding(8.dp),
                tint = colors.primaryText,
            )
            rowSpacer()
        }

    }
}

/**
 * Draws one discount row with a fixed height of 120dp. onClick runs only from the thumbnail's
 * click, after the product screen has been opened.
 */
@Composable
fun SimilarDiscountItem(
    backgroundColor: Color,
    showDivider: Boolean,
    item: DiscountUi,
    onClick: () -> Unit
) {
    val colors = UiTokens.localColors.current
    // The cast requires the provided LocalLayout to be a SheetHost; if it is anything else, the
    // cast throws.
    val navigator = Layout2.LocalLayout.current as SheetHost
    val periodUi = item.periodUi
    val priceUi = item.priceUi
    Row(
        modifier = Modifier
            .background(backgroundColor)
            .height(120.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Box(contentAlignment = Alignment.TopStart) {
            // The padding comes before fillMaxHeight, so the thumbnail is 120 − 16 = 104dp tall
            // and 92dp wide. The clip comes before clickable, so the ripple follows the rounded
            // shape.
            AsyncImage(
                url = item.thumbnailUrl,
                contentDescription = item.productName,
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .padding(start = 12.dp, end = 8.dp)
                    .clip(UiTokens.roundedShape)
                    .clickable(onClick = remember(onClick, navigator, item) {
                        {
                            // The product screen is shown first and the open is reported
                            // afterwards, so the navigation does not wait on onClick.
                            navigator.showScreen(ads2.AdPlacement.PRODUCT_CARD) { DiscountFs(item) }
                            onClick()
                        }
                    })
                    .fillMaxHeight()
                    .width(92.dp),
                contentScale = ContentScale.Fit
            )
            // The Box is 12 + 92 + 8 = 112dp wide. With 8dp end padding, the logo's right edge
            // lands at 104dp, which is exactly where the thumbnail ends. The 8dp bottom padding
            // matches the thumbnail's vertical padding. As a result, the 36dp logo overlaps the
            // thumbnail's bottom-right corner.
            AsyncImage(
                url = item.companyImage,
                contentDescription = item.companyName,
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = 8.dp, bottom = 8.dp)
                    .clip(UiTokens.pillShape)
                    .size(36.dp),
                contentScale = ContentScale.Fit
            )
        }
        // weight(1f) lets the text column fill the width left of the fixed image box.
        Column(
            modifier = Modifier
                .padding(start = 4.dp)
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The divider sits inside the text column, so it spans only the text side and not the
            // image.
            if (showDivider) {
                DividerBg()
            }


            columnSpacer()
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = priceUi.newPriceString,
                    color = colors.primaryText,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold
                )
                // This weighted inner row takes up the free space, which pushes
                // BasketButtonContent to the row's end whether or not a title badge is present. A
                // long title is cut to a single ellipsized line.
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    priceUi.title?.let {
                        Text(
                            text = it,
                            modifier = Modifier
                                .padding(start = 8.dp, end = 8.dp)
                                .clip(UiTokens.pillShape)
                                .background(colors.accent)
                                .padding(horizontal = 6.dp, vertical = 1.dp)
                                .padding(top = Dp.Hairline),
                            color = colors.buttonText,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Bold,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }

                }

                BasketButton.BasketButtonContent(
                    Modifier.padding(end = AvmLayouts.defaultSpacing), item.searchMeta
                )


            }

            // The secondary price row is drawn only if at least one of the old price or the value
            // price exists. Each of the two texts is still shown independently.
            if (priceUi.oldPriceString != null || priceUi.valuePriceString != null) {
                Row(
                    modifier = Modifier
                        .padding(top = 3.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    priceUi.oldPriceString?.let {
                        Text(
                            text = it,
                            color = colors.secondaryText,
                            fontWeight = FontWeight.Light,
                            modifier = Modifier.padding(end = 12.dp)
                        )
                    }
                    priceUi.valuePriceString?.let {
                        Text(
                            text = it,
                            color = colors.secondaryText,
                            fontWeight = FontWeight.Light,
                        )
                    }
                }
            }

            // The name is limited to 1 line when the secondary price row is shown and to 2 lines
            // otherwise, trading one name line for that row inside the fixed 120dp height.
            Text(
                text = item.productName,
                color = colors.primaryText,
                maxLines = if (priceUi.oldPriceString != null || priceUi.valuePriceString != null) 1 else 2,
                modifier = Modifier.padding(top = 2.dp, end = AvmLayouts.defaultSpacing),
                overflow = TextOverflow.Ellipsis,
                lineHeight = 22.sp
            )
            // The period line is optional. An active period is drawn bold in the accent colour,
            // and an inactive one is drawn light in the secondary colour.
            if (periodUi != null) Text(
                text = periodUi.periodText,
                modifier = Modifier.padding(top = 2.dp),
                color = if (periodUi.isActive) colors.accent else colors.secondaryText,
                fontWeight = if (periodUi.isActive) FontWeight.Bold else FontWeight.Light
            )

            columnSpacer()
        }
    }
}
