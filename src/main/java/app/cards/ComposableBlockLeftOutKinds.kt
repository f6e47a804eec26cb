// Kinds 2, 3 and 4 of ComposableBlock (a picker list with its bottom bar, the side menu of the older
// menu model, the partner info sheet), moved here as they were. Nothing in the program creates these
// kinds, and the classes they draw with (MenuState, MenuRow, MenuRowContent, MenuBottomBarContent,
// StackContent, OpenLinkAction and two library-named content classes) exist nowhere in the sources, so
// this file stays out of the build (not-in-build.txt). The side menu is drawn by app/invite/MenuFsShared
// and the partner info by app/tallato/PartnerInfoBottomSheet.
package app.cards

import android.content.Context
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import partner.PartnerInfo
import app.basket.ui.itemWidth as rowHeight
import com.dormedor.skorolek.MainActivity
import com.dormedor.skorolek.R
import app.discount.CompanyUi2
import app.discount.BasketDiscountItem as ShareCompanyRow
import app.discount.BasketUiItem as ShareRow
import app.adblock.db.BasketDiscount
import image.RemoteImage
import app.ui3.DiscountPickerState as BasketShareUi
import app.ui3.PinnedCompaniesState as BasketShareViewModel
import app.ui3.ItemLabel
import app.ui3.BasketSearchState as SearchFieldState
import app.screens.NavigationItemSize as searchBarHeight
import org.jetbrains.compose.resources.painterResource as painterFor
import app.resources.ImageResources
import app.dispatch2.ActionDispatcher
import ui.DividerBg as AppDivider
import ui.UiTokens
import ui.AvmLayouts.HStack
import ui.DividerBg as SectionDivider
import ui.ThemeColors
import ui.AvmLayouts.VStack
import ui.columnSpacer as VerticalFiller
import ui.AvmLayouts.ZStack
import ui.AvmLayouts.defaultSpacing as screenPadding
import app.norsara.lazyScope
import app.basket.ui.BasketBottomBar
import app.basket.ui.BasketSharePicker
import app.basket.ui.renderBasketSection
import app.basket.ui.basketShareDiscountContent
import app.basket.ui.SelectionToggler
import app.discount.DiscountUi
import app.ui3.BasketDiscountModel
import app.ui3.BasketState
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.text.input.internal.selection.d_2
import androidx.compose.foundation.text.n0_2
import links.OpenLinkAction
import menu.MenuRowContent
import model.MenuState
import uikit.MenuRow
import unnamed.StackContent

/** The left-out kinds; [scope] as in [ComposableBlock.invoke]. */
@Composable
internal fun ComposableBlock.leftOutKind(scope: Any) {
        // Chooses what to draw from kind. The four slots primary, secondary, tertiary and extra
        // hold different values in each kind, so each branch names them and casts them before use.
        // Any kind other than 2, 3 or 4 draws nothing here.
        when (kind) {
            // Kind 2: a list that fills the column's free height, then a divider, then a row of
            // controls at the bottom.
            2 -> {
                // In this kind the four slots are passed on as they are, with no cast, so a wrong
                // type here would not fail at this point.
                val pickerState = primary
                val onEvent = secondary
                val selection = tertiary
                val pickerActions = extra
                // scope must be a ColumnScope here, since weight(1f) below exists only in that
                // scope. Any other value makes this cast throw a ClassCastException during
                // composition.
                with(scope as ColumnScope) {
                    // Created inside this branch, so the scroll position survives recomposition
                    // but not a switch to another kind.
                    val listState = rememberLazyListState()
                    // The lambda runs only on first composition or when one of the four keys
                    // changes. Otherwise the same content object is reused, so the LazyColumn is
                    // not given a new content lambda on every recomposition.
                    val listContent = remember(pickerState, onEvent, selection, palette) {
                        n0_2(pickerState, onEvent, selection, palette, 4)
                    }
                    // weight(1f) makes the list fill the space between the top and the bottom
                    // controls. This keeps the divider and button row pinned below it.
                    LazyColumn(
                        Modifier.weight(1f),
                        listState,
                        PaddingValues(vertical = 16.dp),
                        content = listContent
                    )
                    // Comes after the LazyColumn in the same column, so it sits right under the
                    // list's weighted area. It is inset by screenPadding on both sides.
                    AppDivider(false, Modifier.padding(horizontal = screenPadding))
                    // navigationBarsPadding comes first, so the 4.dp vertical padding is added
                    // inside the system navigation bar inset and the controls stay above that bar.
                    HStack(
                        Modifier.navigationBarsPadding().padding(vertical = 4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Built from the palette, the selection and the picker actions, then
                        // invoked at once on the row's scope so that it draws as children of this
                        // HStack. Unlike the list content, it is not remembered and is created
                        // again on every recomposition.
                        StackContent(palette, selection, pickerActions, 6)(this)
                    }
                }
            }
            // Kind 3: a column with the launcher logo, a title, four or five menu rows, caption
            // lines and a bottom bar.
            3 -> {
                // primary must be a MenuState and extra a ThemeColors. A value of another type
                // throws at these casts before anything in this branch is drawn.
                val menuState = primary as MenuState
                val onEvent = secondary
                // controller is passed only to the status row, so it goes unused when status is
                // null.
                val controller = tertiary
                // These colours reach only the bottom bar. Everything else in this kind is drawn
                // with palette.
                val bottomBarColors = extra as ThemeColors
                // Like kind 2, this branch needs a ColumnScope, because
                // align(Alignment.CenterHorizontally) on the logo is a ColumnScope modifier.
                with(scope as ColumnScope) {
                    // The painter comes from ImageResources.launcherIcon.value. The string
                    // argument is the image's content description for accessibility.
                    Image(
                        painterFor(ImageResources.launcherIcon.value),
                        "\u041b\u043e\u0433\u043e",
                        Modifier.padding(top = 20.dp).align(Alignment.CenterHorizontally).size(100.dp)
                    )
                    // The text is full width and centred, so a long title wraps inside the column
                    // and stays centred.
                    Text(
                        "\u0410\u043a\u0446\u0438\u0438 \u0432\u0441\u0435\u0445 \u043c\u0430\u0433\u0430\u0437\u0438\u043d\u043e\u0432 \u0420\u043e\u0441\u0441\u0438\u0438",
                        Modifier.fillMaxWidth().padding(top = 16.dp),
                        color = palette.primaryText,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                    // Only the first and last menu rows set one of their two leading flags to
                    // true: this row passes true, false and the row for index 3 passes false,
                    // true. The 32.dp top padding separates the rows from the title.
                    MenuRow(true, false, Modifier.padding(top = 32.dp)) {
                        // Each fixed row passes MenuRowContent an index from 0 to 3, plus the
                        // shared onEvent and menuState. The index is the only thing that differs
                        // between these rows.
                        MenuRowContent(0, onEvent, menuState)(this)
                    }
                    // This row always shows its divider, whatever the status.
                    MenuRow(false, false, showDivider = true) {
                        MenuRowContent(1, onEvent, menuState)(this)
                    }
                    // Divider rule: the status row shows a divider only when active. When an
                    // inactive status is present, the following row also drops its divider. When
                    // status is null, row 2 keeps its divider.
                    val status = menuState.status
                    // When status is null the status row is left out, so four menu rows are drawn.
                    // Otherwise five are drawn.
                    if (status != null) {
                        // isActive is read once into active, so the divider, the colour and the
                        // row content all use the same value within one composition.
                        val active = status.isActive
                        // An inactive status is drawn in the accent colour, an active one in the
                        // positive colour.
                        MenuRow(
                            false,
                            false,
                            showDivider = active,
                            color = if (active) palette.success else palette.accent
                        ) {
                            d_2(menuState, active, palette, onEvent, controller)(this)
                        }
                    }
                    // Worked cases: a null status gives !(false) = true, so the divider is shown.
                    // An active status gives !(true && false) = true, so it is shown. An inactive
                    // status gives !(true && true) = false, so it is hidden.
                    MenuRow(false, false, showDivider = !(status != null && !status.isActive)) {
                        MenuRowContent(2, onEvent, menuState)(this)
                    }
                    // The only row whose second flag is true. Its divider is always shown.
                    MenuRow(false, true, showDivider = true) {
                        MenuRowContent(3, onEvent, menuState)(this)
                    }
                    // caption and subcaption have no null check and are drawn every time, each as
                    // a full-width centred line in secondaryText. Only notice below is optional.
                    Text(
                        menuState.caption,
                        Modifier.padding(top = 16.dp).fillMaxWidth(),
                        color = palette.secondaryText,
                        fontSize = 15.sp,
                        textAlign = TextAlign.Center
                    )
                    Text(
                        menuState.subcaption,
                        Modifier.fillMaxWidth(),
                        color = palette.secondaryText,
                        fontSize = 15.sp,
                        textAlign = TextAlign.Center
                    )
                    // The notice line is drawn only when non-null, in the accent colour.
                    val notice = menuState.notice
                    // notice is copied into a local val so that Kotlin can smart-cast it to
                    // non-null inside the if. A property read on menuState would not be
                    // smart-cast.
                    if (notice != null) {
                        Text(
                            notice,
                            Modifier.fillMaxWidth(),
                            color = palette.accent,
                            fontSize = 15.sp,
                            textAlign = TextAlign.Center
                        )
                    }
                    // The filler takes the remaining height so the divider and bottom bar sit at
                    // the bottom of the column.
                    VerticalFiller()
                    // SectionDivider and AppDivider are both aliases of ui.DividerBg. Here it is
                    // called with no arguments, unlike kind 2's inset divider.
                    SectionDivider()
                    // background comes before navigationBarsPadding, so palette.background also
                    // fills the area behind the navigation bar inset. Kind 2's control row has no
                    // background of its own.
                    HStack(
                        Modifier.background(palette.background).navigationBarsPadding().padding(vertical = 4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The bottom bar gets both palette and bottomBarColors, and the same
                        // onEvent as the menu rows.
                        MenuBottomBarContent(palette, onEvent, bottomBarColors)(this)
                    }
                }
            }
            // Kind 4: a full-width column that scrolls, holding a heading, the partner's name, one
            // or two tappable link texts and the details. This branch never uses scope, so it
            // works in whatever layout the caller gives.
            4 -> {
                // primary must be a PartnerInfo and secondary an AnnotatedString. A mismatch
                // throws here, before the column is drawn.
                val partner = primary as PartnerInfo
                val linkText = secondary as AnnotatedString
                val onEvent = tertiary
                // extra is cast to a nullable type, so null is allowed and leaves out the second
                // link. A non-null value of another type still throws.
                val secondLinkText = extra as AnnotatedString?
                Column(
                    Modifier
                        .fillMaxWidth()
                        .background(palette.background)
                        .padding(horizontal = 16.dp)
                        .padding(bottom = 16.dp)
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // The heading is SemiBold at 18.sp, which sets it apart from the 15.sp texts
                    // below it.
                    Text(
                        "\u0420\u0435\u043a\u043b\u0430\u043c\u0430",
                        color = palette.primaryText,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    // The partner's name uses Medium weight and primaryText, unlike the details at
                    // the bottom.
                    Text(
                        partner.name,
                        color = palette.primaryText,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Medium
                    )
                    // Remembered against linkText and onEvent, so a new handler is built only when
                    // one of them changes. The first link passes 0 as its last argument and the
                    // second link passes 1.
                    val onLinkClick = remember(linkText, onEvent) { OpenLinkAction(linkText, onEvent, 0) }
                    // Only the font size is set and no colour is given, so the link keeps whatever
                    // styling its AnnotatedString carries.
                    Text(
                        linkText,
                        Modifier.clickable(onClick = onLinkClick),
                        fontSize = 15.sp
                    )
                    // The second link is drawn only when its text is non-null.
                    if (secondLinkText != null) {
                        // Same pattern as the first link, keyed on secondLinkText, so the two
                        // links' handlers are remembered separately.
                        val onSecondLinkClick = remember(secondLinkText, onEvent) { OpenLinkAction(secondLinkText, onEvent, 1) }
                        Text(
                            secondLinkText,
                            Modifier.clickable(onClick = onSecondLinkClick),
                            fontSize = 15.sp
                        )
                    }
                    // The details come last, in secondaryText. spacedBy(12.dp) puts 12.dp between
                    // every pair of children, and verticalScroll lets the whole sheet scroll when
                    // the texts are taller than the space given.
                    Text(
                        partner.details,
                        color = palette.secondaryText,
                        fontSize = 15.sp
                    )
                }
            }
        }
}
