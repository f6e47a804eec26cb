/*
 * Renders a full-screen discount detail page inside MaterialTheme, with a scrolling content column
 * and a bottom bar pinned below it. A RubricListViewModel is built from the given DiscountUi, and
 * its state s feeds every section: image, price, ad slots, category row, description, complaint
 * link and the bottom bar. User actions go up as Action values through onEvent, while ad taps go
 * to vm::openItem.
 */
package actions

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ads2.AdSource
import app.discount.DiscountUi
import app.ui3.RubricListViewModel
import app.messaging.MessageUtils
import compose.wrappers.AdBanner
import compose.wrappers.BottomNavBar
import compose.wrappers.PriceSection
import compose.wrappers.ProductImage
import compose.wrappers.TextDefaults
import app.tallato.TallaTo
import actions.Action as ActionsAction
import ui.DividerBg
import ui.AvmLayouts.HStack
import ui.UiTokens
import ui.AvmLayouts.VStack
import ui.AvmLayouts.defaultSpacing
import ui.AvmLayouts.halfSpacing
import ui.AvmLayouts.rememberVm as rubricVm

/**
 * Public entry point; it only wraps the content in MaterialTheme, so the Material3 Text calls
 * below pick up that theme.
 */
@Composable
fun DiscountFsShared(discountUi: DiscountUi, onEvent: (ActionsAction) -> Unit) = MaterialTheme {
    DiscountFsContent(discountUi, onEvent)
}

@Composable
private fun DiscountFsContent(discountUi: DiscountUi, onEvent: (ActionsAction) -> Unit) {
    // Colors are read from a composition local, so they follow whatever UiTokens provides at this
    // point in the tree.
    val colors = UiTokens.localColors.current
    // Yields the view model together with the screen state built from it
    val (vm, s) = rubricVm { RubricListViewModel(discountUi) }

    // navigationBarsPadding keeps the pinned bottom bar clear of the system navigation bar.
    VStack(
        Modifier
            .fillMaxSize()
            .background(colors.background)
            .navigationBarsPadding()
    ) {
        // weight(1f) gives this scrolling column all the height BottomNavBar leaves, so only the
        // content scrolls and the bar stays put.
        VStack(Modifier.weight(1f).verticalScroll(rememberScrollState())) {
            ProductImage(onEvent, colors, s)
            PriceSection(onEvent, colors, s)

            // Exactly one of the two is shown: the Raldavia banner takes this slot whenever its data
            // is present, otherwise the inline ad does.
            if (s.tallaToData == null) AdBanner(AdSource.discountInlineBanner, s, vm::openItem, fixedHeight = false)
            else TallaTo(s.tallaToData, fun(a: String) { onEvent(OpenUrl(a)) })
            // Unlike the slot above, this native ad is always shown, at a fixed height.
            AdBanner(AdSource.discountFsNative, s, vm::openItem, fixedHeight = true)

            // Taps only work while MessageUtils.deviceData.isEnabled is true, and then send
            // s.discountCategory; DiscountSlotContent returns row content that is invoked with
            // this row's scope.
            HStack(
                Modifier
                    .padding(top = 16.dp)
                    .clickable(MessageUtils.deviceData.isEnabled, onClick = fun() { onEvent(s.discountCategory) }),
                verticalAlignment = Alignment.CenterVertically
            ) { DiscountSlotContent(s, colors, 0)(this) }

            Text(
                s.desc,
                Modifier
                    .padding(horizontal = defaultSpacing)
                    .padding(top = 16.dp),
                colors.primaryText,
                lineHeight = 22.sp
            )

            // The outer padding is applied before clip and clickable, so the rounded, clickable
            // area is inset from the edges; the inner padding spaces the text inside that area.
            Text(
                s.complaintTitle,
                Modifier
                    .padding(horizontal = halfSpacing)
                    .padding(top = 16.dp)
                    .clip(UiTokens.roundedShape)
                    .clickable(onClick = fun() { onEvent(s.reportList) })
                    .padding(horizontal = halfSpacing, vertical = 2.dp),
                colors.secondaryText,
                fontSize = 14.sp
            )

            // Its content is the empty RowScope singleton (ComposableSingletons lambda of line 181,
            // ComposeLambda2 variant 2): the footer row only adds its 16 dp.
            HStack(Modifier.padding(top = 16.dp)) {
            }

            DividerBg()
            AdBanner(AdSource.feedAd, s, vm::openItem, fixedHeight = false)
        }

        // Placed outside the scrolling column, so it stays visible at the bottom.
        BottomNavBar(onEvent, colors, s)
    }
}
