/*
 * Provides the onboarding UI pieces: a pill-shaped clickable city label, a themed entry point for
 * the screen, and a save step for the chosen shops. The entry point reads the system theme and
 * passes it, with the view model UI state and three callbacks, to the screen content inside a
 * MaterialTheme. The save step checks the view model's selected company ids and turns on its
 * loading flag. It then launches the save on the application scope, handing both save callbacks
 * over as one combined callback.
 */
package onboarding.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.di.FileUtils.appScope as applicationScope
import app.onboarding.OnboardingUi as OnboardingVmUi
import app.ui3.CityVmUi
import app.ui3.OnboardingViewModel
import app.discount.AlertUi.Companion.showMessage
import ui.UiTokens

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

object OnboardingComponents {
    @Composable
    fun cityButton(
        text: String,
        textColor: Color,
        background: Color,
        onClick: () -> Unit
    ) {
        // Modifier order matters here. Clipping before the background keeps the fill inside the
        // pill, and padding after clickable makes the padded area part of the touch target.
        Text(
            text = text,
            modifier = Modifier
                .clip(UiTokens.pillShape)
                .background(background)
                .clickable(onClick = onClick)
                .padding(horizontal = 32.dp, vertical = 8.dp),
            color = textColor,
            fontSize = 18.sp,
            fontWeight = androidx.compose.ui.text.font.FontWeight.Bold
        )
    }

    @Composable
    fun onboardingScreen(
        onboardingUi: OnboardingVmUi,
        onSave: () -> Unit,
        onUserConsent: () -> Unit,
        onClose: () -> Unit
    ) {
        // The theme is read inside the composable, so a change in the system setting reaches the
        // content on the next recomposition.
        val isLightTheme = !isSystemInDarkTheme()
        MaterialTheme {
            OnboardingScreenContent(
                isLightTheme = isLightTheme,
                onboardingUi = onboardingUi,
                onUserConsent = onUserConsent,
                onClose = onClose,
                onSave = onSave
            )
        }
    }

    fun saveShopSelection(
        vm: OnboardingViewModel,
        cityVm: CityVmUi,
        onSaveSelection: () -> Unit,
        onSaveUserDataClick: () -> Unit
    ) {
        val cityId = cityVm.id
        // Each time this combined callback runs, onSaveSelection comes before onSaveUserDataClick.
        val onSaved = {
            onSaveSelection()
            onSaveUserDataClick()
        }
        // The ids are read once here, so a selection that changes after this point is not included
        // in the save.
        val selectedIds = vm.state.value.selectedCompanyIds
        // With an empty selection the user sees a message, and the loading flag and the save are
        // both skipped.
        if (selectedIds.isEmpty()) {
            showMessage(null, "Нужно выбрать минимум один магазин")
            return
        }
        // Mark the screen busy before the selection is sent
        vm.state.update { it.copy(isLoading = true) }
        // launch returns at once, so this function finishes before the save does; the work runs in
        // the scope returned by applicationScope.
        applicationScope().launch {
            saveOnboardingSettings(cityId, selectedIds, onSaved)
        }
    }
}
