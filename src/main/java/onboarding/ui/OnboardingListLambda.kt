package onboarding.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.cards.CallbackDispatcher
import app.discount.CompanyUi2
import app.ui3.CityVmUi
import app.ui3.OnboardingState
import app.ui3.OnboardingViewModel
import ui.AvmLayouts
import ui.ThemeColors

/**
 * The onboarding's shop list (the content OnboardingContentLambda gives its LazyColumn): the shops of
 * the chosen city, each with its check; a tap adds or removes it from the choice (CallbackDispatcher
 * 24). The program creates only kind 5.
 */
class OnboardingListLambda(
    private val city: CityVmUi,
    private val vm: OnboardingViewModel,
    private val state: OnboardingState,
    private val theme: ThemeColors,
    @Suppress("unused") private val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) = scope.items(city.companiesUi.filterIsInstance<CompanyUi2>()) { company ->
        val toggle = CallbackDispatcher(24, vm, company)
        AvmLayouts.HStack(
            modifier = Modifier.fillMaxWidth().clickable(onClick = toggle).padding(horizontal = AvmLayouts.defaultSpacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(text = company.name, modifier = Modifier.weight(1f), color = theme.primaryText)
            Checkbox(checked = company.id in state.selectedCompanyIds, onCheckedChange = { toggle() })
        }
    }
}
