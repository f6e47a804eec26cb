/*
 * Draws a city confirmation prompt. Any mode other than 0 shows a title and a row that invokes
 * this class again with mode 0, which places two buttons. The first button passes
 * item.onboardingUi.selectedCity to callbacks.selectCity. The second only sets
 * isCitiesPickerShowed in the view model's state flow.
 */
package onboarding.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.flow.update
import ui.AvmLayouts
import app.ui3.OnboardingState
import app.ui3.OnboardingViewModel
import ui.ThemeColors

class OnboardingSummaryLambda(
    private val item: OnboardingState,
    private val theme: ThemeColors,
    private val callbacks: OnboardingViewModel,
    private val mode: Int
) {
    /**
     * Neither branch reads scope, so any receiver may be passed.
     */
    @Composable
    operator fun invoke(scope: Any) {
        when (mode) {
            0 -> {
                // Two buttons side by side in the row
                // "Да" takes the region the server offered and goes on to its shops; "Нет" opens the
                // list of cities.
                OnboardingComponents.cityButton(
                    item.startButtonText,
                    theme.primaryText,
                    theme.accent,
                    remember(callbacks, item) { { callbacks.selectCity(item.onboardingUi.selectedCity) } }
                )
                // Keyed on callbacks alone because it does not read item. The update call retries
                // its copy until no concurrent write intervenes, so only the picker flag changes.
                OnboardingComponents.cityButton(
                    item.endButtonText,
                    theme.secondaryText,
                    theme.background,
                    remember(callbacks) { { callbacks.state.update { it.copy(isCitiesPickerShowed = true) } } }
                )
            }

            else -> {
                Text(
                    text = item.titleText,
                    modifier = Modifier.padding(horizontal = 24.dp),
                    color = theme.primaryText,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = null,
                    minLines = 1,
                    onTextLayout = null
                )
                // Top padding of 24.dp separates the buttons from the title above them.
                AvmLayouts.HStack(
                    modifier = Modifier.padding(top = 24.dp)
                ) {
                    OnboardingSummaryLambda(
                        item,
                        theme,
                        callbacks,
                        0
                    )(this)
                }
            }
        }
    }
}
