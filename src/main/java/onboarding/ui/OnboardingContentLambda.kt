/*
 * Draws onboarding content in one of two layouts chosen by mode. Mode 0 fills a RowScope with a
 * spacer and a pill-shaped action text. When enabled, that text may ask for the notification
 * permission and then saves through OnboardingComponents.saveShopSelection. Any other mode fills a
 * ColumnScope with a description, a weighted lazy list from OnboardingListLambda, a divider, and a
 * row that builds this class again with mode 0. The same state, view models and closures pass
 * unchanged into that nested instance.
 */
package onboarding.ui

import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ui.ThemeColors
import app.ui3.CityVmUi
import app.ui3.OnboardingState
import app.ui3.OnboardingViewModel
import ui.AvmLayouts
import ui.DividerBg
import ui.UiTokens
import android.Manifest
import android.os.Build

/**
 * Mode must match the scope later given to invoke: 0 needs a RowScope and every other value a
 * ColumnScope, or the cast in invoke throws ClassCastException.
 */
class OnboardingContentLambda(
    private val mode: Int,
    private val item: OnboardingState,
    private val theme: ThemeColors,
    private val actions: CityVmUi,
    private val callbacks: OnboardingViewModel,
    private val onTap: () -> Unit,
    private val onDismiss: () -> Unit
) {
    @Composable
    operator fun invoke(scope: Any) {
        when (mode) {
            0 -> {
                val rowScope = scope as RowScope
                // Weight 1 takes all leftover row width, pushing the action text to the row's end.
                Spacer(with(rowScope) { Modifier.weight(1.0f) })
                // Runtime permission request; the result is passed on to the remembered callback
                val permissionContract = ActivityResultContracts.RequestPermission()
                // Keyed on the four captured values, so the lambda is rebuilt only when one of
                // them changes. The permission result is ignored, so the selection is saved
                // whether the user grants or denies it.
                val permissionCallback = androidx.compose.runtime.remember(
                    callbacks,
                    actions,
                    onTap,
                    onDismiss
                ) {
                    { _: Boolean -> OnboardingComponents.saveShopSelection(callbacks, actions, onTap, onDismiss) }
                }
                val permissionResultHandler = androidx.compose.runtime.remember(permissionCallback) {
                    permissionCallback
                }
                // Registers the request during composition; launching it shows the system dialog
                // and later calls the handler with the outcome.
                val launcher = androidx.activity.compose.rememberLauncherForActivityResult(
                    permissionContract,
                    permissionResultHandler
                )
                val activity = androidx.activity.compose.LocalActivity.current
                // Remembered without keys, so the activity seen on first composition is kept
                // across recompositions; only its null check is used below.
                val permissionHandler = androidx.compose.runtime.remember {
                    activity
                }
                // Acts as the save button, and clicks are accepted only while isSaveButtonActive.
                // On API 33 or newer with an activity present, a tap launches the
                // POST_NOTIFICATIONS request; otherwise, e.g. on API 32, it calls the callback
                // with true and saves at once. The inner padding comes after clickable, so it
                // enlarges the tappable pill.
                Text(
                    modifier = Modifier.padding(end = AvmLayouts.defaultSpacing).clip(UiTokens.pillShape)
                        .background(theme.background)
                        .clickable(
                            enabled = item.isSaveButtonActive,
                            onClick = androidx.compose.runtime.remember(
                                permissionHandler,
                                callbacks,
                                actions,
                                onTap,
                                onDismiss
                            ) {
                                { if (Build.VERSION.SDK_INT >= 33 && permissionHandler != null) launcher.launch(Manifest.permission.POST_NOTIFICATIONS) else permissionCallback(true) }
                            }).padding(horizontal = 12.dp, vertical = 4.dp),
                    color = theme.secondaryText,
                    fontWeight = FontWeight.Medium,
                    fontSize = androidx.compose.ui.unit.TextUnit.Unspecified,
                    fontStyle = null,
                    fontFamily = null,
                    letterSpacing = androidx.compose.ui.unit.TextUnit.Unspecified,
                    textDecoration = null,
                    textAlign = null,
                    lineHeight = androidx.compose.ui.unit.TextUnit.Unspecified,
                    overflow = TextOverflow.Clip,
                    softWrap = true,
                    maxLines = Int.MAX_VALUE,
                    minLines = 1,
                    onTextLayout = null,
                    text = item.actionText
                )
            }

            else -> {
                val columnScope = scope as ColumnScope
                Text(
                    text = item.descriptionText,
                    modifier = Modifier.padding(horizontal = AvmLayouts.defaultSpacing, vertical = 8.dp),
                    color = theme.primaryText,
                    textAlign = null,
                    minLines = 1,
                    onTextLayout = null
                )
                // Weight 1 gives the list the height left after the description and the bottom
                // row, so the divider and action text stay on screen while the list scrolls.
                LazyColumn(
                    modifier = with(columnScope) { Modifier.fillMaxWidth().weight(1.0f) },
                    contentPadding = PaddingValues(vertical = 12.dp),
                    reverseLayout = false,
                    horizontalAlignment = Alignment.Start,
                    userScrollEnabled = true,
                    content = androidx.compose.runtime.remember(
                        actions,
                        callbacks,
                        item,
                        theme
                    ) {
                        // The list content is remembered on actions, callbacks, item and theme, so
                        // a new state object rebuilds it.
                        OnboardingListLambda(
                            actions,
                            callbacks,
                            item,
                            theme,
                            5
                        )
                    }
                )
                DividerBg()
                AvmLayouts.HStack(
                    modifier = Modifier.padding(vertical = 8.dp)
                ) {
                    // The HStack receiver is passed as scope, and mode 0 casts it to RowScope.
                    OnboardingContentLambda(
                        0,
                        item,
                        theme,
                        actions,
                        callbacks,
                        onTap,
                        onDismiss
                    )(this)
                }
            }
        }
    }
}
