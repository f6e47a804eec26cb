/*
 * Shows a privacy-policy alert dialog. Its body joins three localized text pieces, and the middle
 * piece is drawn as a blue link to a localized policy URL. The dialog closes only through the
 * confirm button's onClose.
 */
package onboarding.ui

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink

import app.resources.PrivacyStrings

import org.jetbrains.compose.resources.stringResource

object PolicyDialog {
    @Composable
    fun showPolicyDialog(onClose: () -> Unit) {
        val policyUrl = stringResource(PrivacyStrings.privacyPolicyUrl.value)
        val annotatedText = buildAnnotatedString {
            append(stringResource(PrivacyStrings.privacyText1.value))
            // Only the text appended inside this block carries the URL annotation. Text opens the
            // URL when that span is tapped, and the first and third pieces stay plain.
            withLink(
                link = LinkAnnotation.Url(
                    url = policyUrl,
                    styles = TextLinkStyles(style = SpanStyle(color = Color.Blue))
                )
            ) {
                append(stringResource(PrivacyStrings.privacyText2.value))
            }
            append(stringResource(PrivacyStrings.privacyText3.value))
        }
        // onDismissRequest does nothing, so back presses and outside taps leave the dialog on
        // screen. Only the confirm button calls onClose.
        AlertDialog(
            onDismissRequest = { },
            confirmButton = {
                TextButton(onClick = onClose) {
                    // The label of ComposeLambda2 variant 4 (PolicyDialog.kt:49 in its trace).
                    Text(stringResource(PrivacyStrings.privacyConfirm.value))
                }
            },
            text = { Text(annotatedText) }
        )
    }
}
