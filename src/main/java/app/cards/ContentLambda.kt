/*
 * Renders one of about a dozen small Compose fragments, chosen by caseId: card headers, a basket
 * badge, a back button, check-mark rows, a search-field decoration, a sort header and a two-step
 * delete control. An instance is built with caseId plus two payloads, first and second, and is
 * later called as a three-argument function. In that call p1 is the layout scope or inner field
 * the fragment is drawn into, p2 is the active Composer and p3 is not read. Each branch casts
 * first, second and p1 to the types it expects, so the id and payload types must match or
 * composition throws ClassCastException.
 */
package app.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Icon as MaterialIcon
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.discount.BasketButtonUi
import app.basket.ui.labelFontSize
import app.ui3.deleteBasketCustoms
import app.basket.ui.BasketItemIcon
import com.dormedor.skorolek.R
import app.basket.DispatchLambda
import compose.wrappers.EventDispatcher
import org.jetbrains.compose.resources.painterResource as resourcePainter
import androidx.compose.runtime.Composer
import app.ui.composeContent
import app.messaging.MessageUtils
import app.ui3.BasketSearchState as BasketBadge
import app.adblock.db.BasketCustom as BasketEntry
import app.ui3.FlaggedItem as RubricRow
import app.ui3.SearchState as SectionFilter
import app.discount.TitledCard
import app.ui3.EmptyEvent as TrackingPrompt
import app.screens.LabelContentLambda
import navigation.NavigationAction
import app.screens.NavigationItemSize
import app.resources.ImageResources
import suggestions.SuggestionApiItem as CompanySuggestion
import app.discount.BasketCustomItem
import ui.AvmLayouts.BoxContainer as EmptyBox
import ui.rowSpacer
import ui.ThemeColors
import ui.UiTokens
import ui.AvmLayouts.ZStack
import ui.AvmLayouts.halfSpacing as smallSpacing

/**
 * Content lambdas shared by several screens; [caseId] selects which body runs.
 */
class ContentLambda(
    val caseId: Int,
    val first: Any?,
    val second: Any?
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Reordered secondary form: (colors, payload, id) maps to caseId = id, first = payload and
     * second = colors, the layout that every branch reading second as ThemeColors casts back from.
     */
    constructor(colors: ThemeColors, first: Any?, caseId: Int) : this(caseId, first, colors)

    /**
     * Fixes caseId at 2, the back-button branch, storing onEvent as first and the first colors
     * argument as second; the third argument is not stored.
     */
    constructor(colors: ThemeColors, onEvent: (Any?) -> Any?, unusedColors: ThemeColors) : this(2, onEvent, colors)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        (p2 as Composer).composeContent {
        // Branch bodies run inside composeContent, so the remember, key and state reads below are
        // tied to this call's position in the composition.
        when (caseId) {

            0 -> {
                val card = first as TitledCard
                val colors = second as ThemeColors
                // Branch 0 draws a card image with its title. Box children are drawn in order, so
                // the Text placed after the full-width Icon appears on top of it.
                with(p1 as BoxScope) {
                    Icon(
                        painter = resourcePainter(ImageResources.cardTransparent.value),
                        contentDescription = null,
                        modifier = Modifier.fillMaxWidth()
                    )
                    Text(text = card.title, color = colors.primaryText)
                }
            }

            1 -> {
                val colors = second as ThemeColors
                val badge = first as BasketBadge
                with(p1 as BoxScope) {
                    // Branch 1 is the basket navigation icon. Its click handler is remembered with
                    // no keys, so a single NavigationAction(5) instance is reused across
                    // recompositions. The 11dp padding comes after size, clip and clickable, so
                    // the icon is inset while the whole NavigationItemSize box stays clickable.
                    MaterialIcon(
                        painter = painterResource(R.drawable.ic_shopping_basket),
                        contentDescription = null,
                        modifier = Modifier
                            .size(NavigationItemSize)
                            .clip(UiTokens.pillShape)
                            .clickable(onClick = remember { NavigationAction(5) })
                            .padding(11.dp),
                        tint = colors.accent
                    )
                    val countText = badge.basketCountText
                    // A null countText composes no badge at all. key wraps the badge in its own
                    // group, identified by a fixed string.
                    if (countText != null) {
                        key("basket_count_text") {
                            // A height of 20dp combined with widthIn(min = 20dp) keeps a short
                            // count in a 20 by 20 circle and stretches longer text into a wider
                            // pill. The border is drawn on the outer bounds, and the clipped
                            // background begins 1dp inside them.
                            ZStack(
                                modifier = Modifier
                                    .align(Alignment.TopEnd)
                                    .padding(top = 6.dp, end = 6.dp)
                                    .height(20.dp)
                                    .widthIn(min = 20.dp)
                                    .border(width = 2.dp, color = colors.border, shape = UiTokens.pillShape)
                                    .padding(1.dp)
                                    .clip(UiTokens.pillShape)
                                    .background(colors.background),
                                alignment = Alignment.Center,
                                content = { LabelContentLambda(countText, colors, 0)(this) }
                            )
                        }
                    }
                }
            }

            2 -> {
                val colors = second as ThemeColors
                // Branch 2 is the back arrow. first holds the event callback, cast unchecked to
                // (Any?) -> Any?.
                val onEvent = first as (Any?) -> Any?
                with(p1 as RowScope) {
                    // remember is keyed on onEvent, so a new dispatcher is built only when the
                    // callback instance changes; otherwise every recomposition reuses the same
                    // one.
                    val onBack = remember(onEvent) { EventDispatcher(onEvent, 3) }
                    // The modifier order sets the touch target: after the 8dp start padding, size
                    // fixes a 40dp box that clip and clickable cover in full. The trailing 8dp
                    // padding then leaves 40 − 16 = 24dp for the drawn arrow.
                    Icon(
                        painter = resourcePainter(ImageResources.baselineArrowBack.value),
                        contentDescription = "Назад",
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .size(40.dp)
                            .clip(UiTokens.pillShape)
                            .clickable { onBack.invoke() }
                            .padding(8.dp),
                        tint = colors.primaryText
                    )
                    rowSpacer()
                    MessageUtils.deviceData
                }
            }

            3 -> {
                val row = first as RubricRow
                val colors = second as ThemeColors
                with(p1 as RowScope) {
                    // Branch 3 is a named row with a check mark. weight(1f) gives the name all the
                    // width left after the 16dp icon and its 16dp end padding, which pushes the
                    // icon to the row's end.
                    Text(
                        text = row.item.name,
                        modifier = Modifier
                            .weight(1f)
                            .padding(vertical = 6.dp)
                            .padding(horizontal = smallSpacing),
                        color = colors.primaryText
                    )
                    // flagged picks both the icon and the tint: true shows listingIconP in accent,
                    // false shows sfSquare in secondaryText. Branches 6 and 12 use the same pair.
                    val selected = row.flagged
                    Icon(
                        painter = resourcePainter((if (selected) ImageResources.listingIconP else ImageResources.sfSquare).value),
                        contentDescription = null,
                        modifier = Modifier.padding(end = 16.dp).size(16.dp),
                        tint = if (selected) colors.accent else colors.secondaryText
                    )
                }
            }

            4 -> {
                // Branch 4 decorates a text field. first is the current query, second is the
                // placeholder and p1 is the field's own inner text composable.
                val query = first as String
                val placeholder = second as String
                val innerTextField = p1 as @Composable () -> Unit
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterStart) {
                    // The placeholder appears only for an empty query. "" shows it, while any
                    // character, even a space, hides it.
                    if (query.isEmpty()) {
                        // The colour comes from UiTokens.localColors because second holds the
                        // placeholder text, not ThemeColors.
                        Text(
                            text = placeholder,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = LocalTextStyle.current.copy(
                                color = UiTokens.localColors.current.secondaryText,
                                fontSize = 16.sp
                            )
                        )
                    }
                    // innerTextField is emitted last in the same CenterStart Box, so the editable
                    // text is drawn over the placeholder, starting at the same position.
                    innerTextField()
                }
            }

            5 -> {
                val colors = second as ThemeColors
                val suggestion = first as CompanySuggestion
                with(p1 as RowScope) {
                    // Branch 5 is a search suggestion row. The magnifier has 2dp + smallSpacing on
                    // each side. The name takes the remaining width through weight(1f) and is cut
                    // to one line with an ellipsis.
                    Icon(
                        painter = resourcePainter(ImageResources.sfMagnifyingGlass.value),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = 2.dp + smallSpacing, end = 2.dp + smallSpacing)
                            .size(20.dp),
                        tint = colors.secondaryText
                    )
                    Text(
                        text = suggestion.name,
                        modifier = Modifier.weight(1f),
                        color = colors.primaryText,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }

            6 -> {
                val filter = first as SectionFilter
                val colors = second as ThemeColors
                with(p1 as RowScope) {
                    // Branch 6 uses isSelectionFull to drive the same checked and unchecked icon
                    // pair as branch 3. The label text is fixed, so only the icon and its tint
                    // follow the filter.
                    val checked = filter.isSelectionFull
                    Icon(
                        painter = resourcePainter((if (checked) ImageResources.listingIconP else ImageResources.sfSquare).value),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = if (checked) colors.accent else colors.secondaryText
                    )
                    Text(
                        text = "Только мои магазины",
                        modifier = Modifier.padding(start = 6.dp),
                        color = colors.primaryText,
                        lineHeight = 20.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }

            8 -> {
                val button = first as BasketButtonUi
                val colors = second as ThemeColors
                with(p1 as RowScope) {
                    // Branch 8 shows statusText in accent only when discount is non-null; a null
                    // discount keeps secondaryText.
                    Text(
                        text = button.statusText,
                        modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
                        color = if (button.discount != null) colors.accent else colors.secondaryText,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
            }

            9 -> {
                // The prompt itself carries nothing shown here; it only has to be present.
                first as TrackingPrompt
                val colors = second as ThemeColors
                with(p1 as ColumnScope) {
                    Text(
                        text = "Можно ли использовать данные о вашей активности? Мы сможем показывать рекламу с учетом ваших интересов.",
                        color = colors.accent,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Start
                    )
                    // clip and background come before padding, so the accent pill also covers the
                    // 8dp around the label. The label uses the background colour to stand out
                    // against it.
                    Text(
                        text = "Разрешить",
                        modifier = Modifier
                            .clip(UiTokens.pillShape)
                            .background(colors.accent)
                            .padding(8.dp),
                        color = colors.background,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }

            10 -> {
                // Branch 10 is the sort header. state is passed on to DispatchLambda and is not
                // read directly here.
                val colors = second as ThemeColors
                val state = first as State<*>
                with(p1 as BoxScope) {
                    Text(
                        text = "Сортировать",
                        modifier = Modifier
                            .padding(top = 16.dp, bottom = 16.dp)
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        color = colors.primaryText,
                        fontSize = 22.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    // This box is full width and Dp.Hairline high, aligned to the bottom of the
                    // caller's Box; everything it shows comes from drawBehind. The DispatchLambda
                    // is remembered with colors and state as keys, so it is rebuilt only when one
                    // of them changes, and it is wrapped in a DrawScope lambda.
                    EmptyBox(
                        Modifier
                            .align(Alignment.BottomCenter)
                            .height(Dp.Hairline)
                            .fillMaxWidth()
                            .drawBehind(remember(colors, state) { DispatchLambda(10, colors, state) }.let { draw -> { draw(this) } })
                    )
                }
            }

            11 -> {
                // Branch 11 toggles a MutableState owned by the caller, so any other reader of
                // that state recomposes too. With false the label reads "Очистить"; a tap sets
                // true and the label becomes "Отмена"; another tap sets it back.
                val state = first as MutableState<Boolean>
                val colors = second as ThemeColors
                with(p1 as RowScope) {
                    Text(
                        text = if (state.value) "Отмена" else "Очистить",
                        modifier = Modifier
                            .clip(UiTokens.smallShape)
                            .clickable { state.value = !state.value }
                            .padding(horizontal = 4.dp),
                        color = colors.error,
                        fontSize = labelFontSize
                    )
                }
            }

            12 -> {
                val item = first as BasketCustomItem
                val colors = second as ThemeColors
                with(p1 as BoxScope) {
                    // Branch 12 shows the purchase check mark. isChecked is read once for the
                    // painter and again for the tint and description, and both reads happen in the
                    // same composition.
                    val painter = resourcePainter((if (item.basket.isChecked) ImageResources.listingIconP else ImageResources.sfSquare).value)
                    val purchased = item.basket.isChecked
                    // contentDescription changes together with the icon, so checked and unchecked
                    // each get their own text. The Dp.Hairline offset shifts the icon slightly
                    // down.
                    Icon(
                        painter = painter,
                        contentDescription = if (purchased) "Отменить как не купленное" else "Отметить как купленное",
                        modifier = Modifier.offset(y = Dp.Hairline).size(19.dp),
                        tint = if (purchased) colors.accent else colors.secondaryText
                    )
                }
            }

            else -> {
                // This default branch is reached by every caseId not listed above, including 7. It
                // is a two-step delete control for a basket entry.
                val colors = second as ThemeColors
                val entry = first as BasketEntry
                with(p1 as RowScope) {
                    // remember with no keys keeps this flag for this position in the composition,
                    // starting at false. It is not reset when entry changes.
                    val confirming = remember { mutableStateOf(false) }
                    // When true, "Отмена" and "Удалить" appear side by side, and tapping "Отмена"
                    // sets the flag back to false. When false, only the icon shows, and tapping it
                    // sets the flag to true.
                    if (confirming.value) {
                        val shape = UiTokens.smallShape
                        Text(
                            text = "Отмена",
                            modifier = Modifier
                                .clip(shape)
                                .padding(horizontal = 4.dp)
                                .clickable { confirming.value = false },
                            color = colors.secondaryText,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Light
                        )
                        // The delete action reads `entry` when tapped, so a row that is reused
                        // for another entry deletes that one.
                        Text(
                            text = "Удалить",
                            modifier = Modifier
                                .clip(shape)
                                .background(colors.error)
                                .padding(horizontal = 6.dp)
                                .clickable { deleteBasketCustoms(listOf(entry)) },
                            color = Color.White,
                            fontSize = 12.sp
                        )
                    } else {
                        // In the idle state the icon sits in a ZStack shifted up by Dp.Hairline.
                        // Its 12dp end padding lies outside the clickable area, and its 5dp
                        // horizontal padding lies inside it.
                        ZStack(
                            modifier = Modifier
                                .offset(y = -Dp.Hairline)
                                .padding(end = 12.dp)
                                .clip(UiTokens.smallShape)
                                .clickable { confirming.value = true }
                                .padding(horizontal = 5.dp),
                            alignment = Alignment.Center,
                            content = { BasketItemIcon(colors, 2) }
                        )
                    }
                }
            }
        }
        }
        // Every case only emits UI, so callers always get `Unit`.
        return Unit
    }
}
