package app.screens

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.cards.ContentLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.discount.CompanyUi2
import app.invite.MenuFs
import app.ui3.BasketSearchState
import androidx.activity.compose.LocalActivity
import com.dormedor.skorolek.MainActivity
import ui.ThemeColors

/** The navigator of the bottom bar (NavigationView, CompanyFs): the SheetHost LayoutView provides. */
internal val LocalAppCallbacks get() = Layout2.LocalLayout

/** The side menu as a sheet; its events go to EventDispatcher kind 3 for that sheet. */
internal fun SheetHost.openMenu() = showScreen(null) {
    val sheet = Layout2.LocalLayer.current
    val activity = LocalActivity.current as MainActivity
    MenuFs(EventDispatcher(activity, this, sheet))
}

/**
 * The middle block of the bar: a company opens its screen; without one (home) the search opens
 * with no shop preselected (the list passed is the search's selection), as the basket's search does.
 */
internal fun SheetHost.openCompany(companyUi: CompanyUi2?) {
    if (companyUi != null) showCompany(companyUi) else showSearch("", emptyList())
}

/** The middle block's content: the search placeholder of [state] (collapsed: one line). */
@Composable
internal fun RowScope.CompanyFsInfoBlock(
    companyUi: CompanyUi2?,
    theme: ThemeColors,
    state: BasketSearchState,
    navigator: SheetHost,
    activity: MainActivity,
    collapsed: Boolean,
) {
    Icon(
        imageVector = Icons.Rounded.Search,
        contentDescription = null,
        modifier = Modifier.padding(horizontal = 12.dp).size(20.dp),
        tint = theme.buttonText,
    )
    Text(
        text = state.searchPlaceholderText,
        color = theme.buttonText,
        fontSize = 15.sp,
        maxLines = if (collapsed) 1 else Int.MAX_VALUE,
        overflow = TextOverflow.Ellipsis,
    )
}

/**
 * The basket button at the bar's end, with the basket count of [state] when there is one
 * (app/cards/ContentLambda kind 1). A tap sends the basket event (navigation.NavigationAction kind 5),
 * on which the home (ShowBasketCoroutine) shows the basket.
 */
@Composable
internal fun BoxScope.NavigationThumb(theme: ThemeColors, state: BasketSearchState) {
    ContentLambda(1, state, theme).invoke(this, currentComposer, 0)
}
