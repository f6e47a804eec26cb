/*
 * Builds the company screen: it remembers a ShopFavoriteAction for the given company, gets a
 * CompanyViewModel and its state through rememberVm, and renders CompanyContent inside AvmTheme,
 * with events leaving through onEvent.
 */
package feature.company

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.cards.ShopFavoriteAction
import app.discount.CompanyUi2
import app.ui3.CompanyViewModel
import ui.AvmLayouts.AvmTheme
import ui.AvmLayouts.rememberVm

@Composable
fun CompanyFsShared(
    companyUi: CompanyUi2,
    onEvent: (CompanyEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    // Rebuilt only when companyUi changes, so recompositions for the same company reuse one action
    // object.
    val uiActions = remember(companyUi) { 
        ShopFavoriteAction(companyUi, 1)
    }
    
    val (companyVm, state) = rememberVm(key = companyUi) { uiActions() as CompanyViewModel }

    AvmTheme {
        CompanyContent(companyVm, state, onEvent, modifier)
    }
}
