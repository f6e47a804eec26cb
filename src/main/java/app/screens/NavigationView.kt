/*
 * Builds the bottom navigation bar as a row of three parts: a menu or back button, a company info
 * block that opens the company when tapped, and a thumbnail. A view model created per company
 * supplies state shared by the info block and the thumbnail. The row is drawn on the theme
 * background and padded to sit above the system navigation bar.
 */
package app.screens

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.rounded.Menu
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.dormedor.skorolek.MainActivity
import app.discount.CompanyUi2
import app.ui3.BasketSearchState
import app.ui3.CategoryViewModel as BasketSearchViewModel
import ui.AvmLayouts
import ui.UiTokens

/** Size of the menu/back button and height of the middle block of the navigation bar. */
val NavigationItemSize = 48.dp

@Composable
fun NavigationView(showMenu: Boolean, companyUi: CompanyUi2?) {
    val theme = UiTokens.localColors.current
    val navigator = LocalAppCallbacks.current
    val activity = LocalActivity.current as MainActivity
    // Keyed on companyUi, so a different company gets a new view model; only the second item of
    // the returned pair, the state, is kept.
    val viewModel: BasketSearchState = AvmLayouts.rememberVm(key = companyUi) {
        BasketSearchViewModel(companyUi)
    }.second
    AvmLayouts.HStack(
        modifier = Modifier
            .fillMaxWidth()
            .background(theme.background)
            .navigationBarsPadding(),
    ) {
        val button = if (showMenu) Icons.Rounded.Menu else Icons.AutoMirrored.Rounded.ArrowBack
        // Size 48dp comes before padding 9dp, so the touch target stays 48dp while the icon is
        // drawn in the inner 30dp; clip before clickable keeps the ripple inside the pill shape.
        Icon(
            imageVector = button,
            contentDescription = null,
            modifier = Modifier
                .size(NavigationItemSize)
                .clip(UiTokens.pillShape)
                .clickable {
                    // Back goes through the activity's back dispatcher, so any registered back
                    // callbacks get the event before the default handling.
                    if (showMenu) navigator.openMenu() else activity.onBackPressedDispatcher.onBackPressed()
                }
                .padding(9.dp),
            tint = theme.accent,
        )
        // Padding comes before clip, clickable and background, so within the 48dp height only the
        // inner 42dp is tinted and tappable.
        AvmLayouts.HStack(
            modifier = Modifier
                .weight(1f)
                .height(NavigationItemSize)
                .padding(top = 4.dp, bottom = 2.dp)
                .clip(UiTokens.roundedShape)
                .clickable { navigator.openCompany(companyUi) }
                .background(theme.accent),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            CompanyFsInfoBlock(
                companyUi = companyUi,
                theme = theme,
                state = viewModel,
                navigator = navigator,
                activity = activity,
                collapsed = true,
            )
        }
        AvmLayouts.ZStack {
            NavigationThumb(theme = theme, state = viewModel)
        }
    }
}
