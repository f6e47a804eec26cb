/*
 * Draws one of several Compose layouts chosen by the integer kind, using the four untyped fields
 * primary, secondary, tertiary and extra as that layout's inputs. Each branch of invoke casts
 * those fields, and the scope it receives, to the types it needs, so the caller must pair a kind
 * with matching values and a matching layout scope. The secondary constructors only reorder their
 * arguments into the primary one, and two of them fix the kind (0 and 7). Kinds 5, 7 and the
 * fallback pass their inputs on to basket composables, while kinds 0, 1 and 6 build their rows
 * here.
 */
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

/**
 * Composable content shared by several screens; [kind] selects which one is drawn
 * into the given scope.
 */
class ComposableBlock(
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
    @JvmField val tertiary: Any?,
    @JvmField val palette: ThemeColors,
    @JvmField val extra: Any?,
    @JvmField val kind: Int
) {

    /**
     * Builds the same fields as the primary constructor, so palette position is the only
     * difference.
     */
    constructor(primary: Any?,
                palette: ThemeColors,
                secondary: Any?,
                tertiary: Any?,
                extra: Any?,
                kind: Int)
    : this(primary, secondary, tertiary, palette, extra, kind)

    /**
     * Maps a company tile into kind 0: c becomes primary, shape becomes secondary, c2 (the badge
     * shape) becomes tertiary and badge becomes extra; for example, (company, round, palette,
     * label, pill) gives tertiary = pill and extra = label.
     */
    constructor(c: CompanyUi2,
                shape: Shape,
                palette: ThemeColors,
                badge: ItemLabel,
                c2: Shape)
    : this(c, shape, c2, palette, badge, 0)

    /**
     * Puts palette first; each field ends up where the primary constructor would put it.
     */
    constructor(palette: ThemeColors,
                primary: Any?,
                secondary: Any?,
                tertiary: Any?,
                extra: Any?,
                kind: Int)
    : this(primary, secondary, tertiary, palette, extra, kind)

    /**
     * Fixes kind 7 and stores viewModel, ui, onShare and onDismiss as primary, secondary, tertiary
     * and extra, which is the order the kind 7 branch casts them in.
     */
    constructor(viewModel: BasketShareViewModel,
                ui: BasketShareUi,
                palette: ThemeColors,
                onShare: Function1<*, *>,
                onDismiss: Function0<*>)
    : this(viewModel, ui, onShare, palette, onDismiss, 7)

    /**
     * The caller passes the layout scope it is composing in, and every branch except kind 6 casts
     * it. A scope or field of the wrong type for the kind throws ClassCastException during
     * composition.
     */
    @Composable
    operator fun invoke(scope: Any) {
        // Only 0, 1, 5, 6 and 7 have their own branches; every other value, including 2 to 4,
        // draws the basket bar in the else branch.
        when (kind) {
            // Square company image with a favorite button in the top-end corner and an optional
            // label in the bottom-end corner, all inside a BoxScope.
            0 -> {
                val company = primary as CompanyUi2
                val shape = secondary as Shape
                val badge = extra as ItemLabel
                // The badge shape arrives in tertiary, not extra; extra holds the ItemLabel
                // itself.
                val badgeShape = tertiary as Shape
                with(scope as BoxScope) {
                    // The image fills the width and aspectRatio(1f) makes it square, so its height
                    // follows the available width.
                    RemoteImage(
                        company.imageUrl,
                        company.name,
                        Modifier.fillMaxWidth().aspectRatio(1f).clip(shape),
                        contentScale = ContentScale.Fit
                    )
                    val buttonShape = UiTokens.pillShape
                    // Keyed on company, so a new click action is built only when a different
                    // company is shown and is otherwise kept across recompositions.
                    val onClick = remember(company) { ShopFavoriteAction(company, 0) }
                    // Clip comes before border and clickable, so the border and the click ripple
                    // follow the pill shape; the final 8dp padding sits inside the background.
                    ZStack(
                        Modifier
                            .align(Alignment.TopEnd)
                            .padding(top = 5.dp, end = 5.dp)
                            .clip(buttonShape)
                            .border(Dp.Hairline, palette.border, buttonShape)
                            .clickable { onClick() }
                            .background(palette.surface)
                            .padding(8.dp)
                    ) {
                        // The button's inner content comes from CompanyRowContent built with kind
                        // 0 and is drawn in the ZStack's scope.
                        with(CompanyRowContent(company, palette, 0)) { content() }
                    }
                    val label = badge.label
                    // Nothing is drawn in the bottom-end corner when the label is null.
                    if (label != null) {
                        Text(
                            label,
                            Modifier
                                .align(Alignment.BottomEnd)
                                .padding(end = 6.dp, bottom = 6.dp)
                                .clip(badgeShape)
                                .border(1.dp, palette.accent, badgeShape)
                                .background(palette.surface)
                                .padding(horizontal = 6.dp)
                                .padding(bottom = 1.dp),
                            color = palette.accent,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Bold,
                            lineHeight = 22.sp
                        )
                    }
                }
            }
            // Search bar row: a leading company image or search icon, the placeholder text, and a
            // microphone button when speech recognition can be started.
            1 -> {
                // Nullable here, unlike kind 0; null selects the search icon instead of the image.
                val company = primary as CompanyUi2?
                val searchState = secondary as SearchFieldState
                val navigation = tertiary
                val context: Context = extra as MainActivity
                val barHeight = searchBarHeight
                with(scope as RowScope) {
                    if (company != null) {
                        RemoteImage(
                            company.imageUrl,
                            null,
                            Modifier.padding(horizontal = 8.dp).clip(UiTokens.pillShape).size(32.dp),
                            contentScale = ContentScale.Fit
                        )
                    } else {
                        // Its height is the search bar height with 11dp of vertical padding on
                        // each side, so the icon is centred in the bar.
                        androidx.compose.material.Icon(
                            Icons.Rounded.Search,
                            null,
                            Modifier
                                .padding(start = 4.dp, end = 2.dp)
                                .size(36.dp, barHeight)
                                .padding(vertical = 11.dp),
                            tint = palette.primaryText
                        )
                    }
                    // weight(1f) gives the text all width the icons leave, and one line with an
                    // ellipsis keeps the bar at a fixed height.
                    androidx.compose.material.Text(
                        searchState.searchPlaceholderText,
                        Modifier.weight(1f),
                        color = palette.primaryText,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    // Rebuilt only when navigation or company changes; the launcher below forwards
                    // each activity result to it.
                    val onResult = remember(navigation, company) { ActionDispatcher(15, navigation, company) }
                    // Registered on every composition before the speech check, so the launcher is
                    // created whether or not the mic button is shown.
                    val launcher = rememberLauncherForActivityResult(
                        ActivityResultContracts.StartActivityForResult(),
                        { onResult(it) }
                    )
                    // remember without keys, so the availability check runs once while this call
                    // stays in the composition and is not repeated later.
                    val speechIntent = remember {
                        lazyScope
                        // The standard speech recognizer action, asked for the free-form language
                        // model with a prompt string.
                        val intent = Intent("android.speech.action.RECOGNIZE_SPEECH")
                        intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form")
                        intent.putExtra(
                            "android.speech.extra.PROMPT",
                            "\u0413\u043e\u0432\u043e\u0440\u0438\u0442\u0435!"
                        )
                        // null when no activity can handle speech recognition
                        if (intent.resolveActivity(context.packageManager) == null) null else intent
                    }
                    // With no app able to handle the intent, the bar shows no mic button.
                    if (speechIntent != null) {
                        // The fixed key keeps the mic's remembered values in their own group when
                        // the branch appears or goes away.
                        key("mic") {
                            val painter = painterResource(R.drawable.sf_mic_fill_medium_bold)
                            // Six dp smaller than the bar height and clipped to a pill, so the
                            // round button fits inside the bar.
                            val micModifier = Modifier.size(barHeight - 6.dp).clip(UiTokens.pillShape)
                            // Rebuilt only when the launcher or intent changes; both are handed to
                            // the dispatcher that serves as the click handler.
                            val onMicClick = remember(launcher, speechIntent) {
                                CallbackDispatcher(16, launcher, speechIntent)
                            }
                            androidx.compose.material.Icon(
                                painter,
                                null,
                                micModifier.clickable(onClick = onMicClick).padding(10.dp),
                                tint = palette.secondaryText
                            )
                        }
                    }
                }
            }
            5 -> {
                // The basket discount row as plain Compose: app.basket.ui.renderBasketSection (image that
                // opens the discount, then the name and price lines, then the amount's more / less).
                @Suppress("UNCHECKED_CAST")
                with(scope as RowScope) {
                    // The argument order differs from the field order: extra is the model passed
                    // third and tertiary is the DiscountUi passed last.
                    renderBasketSection(
                        primary as BasketDiscount,
                        secondary as (DiscountUi) -> Unit,
                        extra as BasketDiscountModel,
                        palette,
                        tertiary as DiscountUi
                    )
                }
            }
            // One selectable row of the share list, with an optional divider above it.
            6 -> {
                val row = primary as ShareRow
                val viewModel = secondary
                val discount = tertiary
                val line = extra
                // The row must also be a ShareCompanyRow; showSecond decides whether a divider is
                // drawn above the row.
                if ((row as ShareCompanyRow).showSecond) {
                    // Indented by rowHeight plus screenPadding, so the divider starts past the
                    // row's leading part rather than at the edge.
                    AppDivider(false, Modifier.padding(start = rowHeight + screenPadding))
                }
                // Keyed on the view model and row, so each row keeps its own toggle action;
                // tapping anywhere in the row invokes it.
                val onRowClick = remember(viewModel, row) { SelectionToggler(viewModel as BasketShareViewModel, row, 2) }
                // The row height is fixed at rowHeight, the same value used for the divider's
                // indent.
                HStack(
                    Modifier.clickable { onRowClick.invoke() }.height(rowHeight),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // basketShareDiscountContent returns a function of the row scope, which is
                    // applied here to the HStack's own scope.
                    basketShareDiscountContent(discount as BasketDiscount, row, palette, line as DiscountUi)(this)
                }
            }
            7 -> {
                // The share sheet as plain Compose: app.basket.ui.BasketSharePicker (header, weighted
                // list, confirm/dismiss bar).
                @Suppress("UNCHECKED_CAST")
                with(scope as ColumnScope) {
                    // primary, secondary, tertiary and extra line up with the view model, UI
                    // state, share callback and dismiss callback set by the kind 7 constructor.
                    BasketSharePicker(
                        primary as BasketShareViewModel,
                        secondary as BasketShareUi,
                        palette,
                        tertiary as (Any?) -> Unit,
                        extra as () -> Unit
                    )
                }
            }
            else -> {
                // The basket top bar as plain Compose: app.basket.ui.BasketBottomBar (back, scrollable
                // shop chips, fading scroll-up button).
                @Suppress("UNCHECKED_CAST")
                with(scope as RowScope) {
                    // Needs a RowScope, a CoroutineScope in tertiary and the list's LazyListState
                    // in extra; all other kinds without their own branch land here too.
                    BasketBottomBar(
                        primary as (Any?) -> Unit,
                        secondary as BasketState,
                        tertiary as CoroutineScope,
                        palette,
                        extra as LazyListState
                    )
                }
            }
        }
    }
}
