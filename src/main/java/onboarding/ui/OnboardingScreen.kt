package onboarding.ui

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.norsara.restartMainActivity
import app.onboarding.OnboardingUi
import app.screens.Layout2
import app.ui3.AdsViewModel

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
        // The content never asks for consent itself.
        onUserConsent = {},
        onClose = { layer.dismiss() },
    )
}
