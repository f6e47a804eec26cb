package navigation

import app.di.FileUtils
import app.ui3.RubricEditViewModel
import kotlinx.coroutines.launch

/**
 * A click of the navigation bar, by kind. Kind 5, the bar's basket button (app/cards/ContentLambda
 * kind 1), sends the basket event (RubricEditViewModel.events), on which the home
 * (ShowBasketCoroutine) shows the basket; the project creates no other kind.
 */
class NavigationAction(private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 5) FileUtils.appScope().launch { RubricEditViewModel.events.emit(Unit) }
    }
}
