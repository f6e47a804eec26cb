package onboarding.ui

import android.app.Activity
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.cards.ComposableContent
import app.norsara.restartMainActivity
import app.onboarding.OnboardingUi
import app.screens.FactoryLambda
import app.screens.Layout2
import app.ui3.AdsViewModel
import app.ui3.OnboardingViewModel
import ui.AvmLayouts.rememberVm
import ui.ThemeColors
import ui.UiTokens

/**
 * The first-run sheet the home opens for [onboardingUi]: once the server has the region and shops,
 * the main activity starts again so the home loads what was chosen; closing dismisses the layer.
 */
@Composable
fun OnboardingScreen(onboardingUi: OnboardingUi, @Suppress("UNUSED_PARAMETER") session: AdsViewModel) {
    val layer = Layout2.LocalLayer.current
    val activity = LocalContext.current as Activity
    OnboardingComponents.onboardingScreen(
        onboardingUi = onboardingUi,
        onSave = { restartMainActivity(activity, null) },
        // Run by the privacy-policy dialog's button before it closes: the ads library's consent.
        onUserConsent = { FactoryLambda(2)() },
        onClose = { layer.dismiss() },
    )
}

/**
 * The onboarding screen of OnboardingComponents.onboardingScreen: ComposableContent kind 1 (policy
 * dialog, region question, cities picker, shops picker) over the onboarding's view model, in the
 * theme of the flag, given as its other callers give it to ThemeColors.
 */
@Composable
fun OnboardingScreenContent(
    isLightTheme: Boolean,
    onboardingUi: OnboardingUi,
    onUserConsent: () -> Unit,
    onClose: () -> Unit,
    onSave: () -> Unit,
) {
    val theme = remember(isLightTheme) { ThemeColors(isLightTheme) }
    CompositionLocalProvider(UiTokens.localColors provides theme) {
        val (vm, state) = rememberVm(onboardingUi) { OnboardingViewModel(onboardingUi) }
        Box { ComposableContent(onUserConsent, theme, state, vm, onSave, onClose)(this) }
    }
}
