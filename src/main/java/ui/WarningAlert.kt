/*
 * Builds a prompt that asks the user to confirm deleting a card, with cancel and confirm text
 * buttons. WarningAlertDialog shows WarningAlertContent inside a Material3 basic alert dialog and
 * passes both actions straight through. Neither button hides the dialog by itself, so the caller
 * must stop composing it. onDismiss is called only when the user dismisses the dialog some other
 * way, such as tapping outside it or pressing back.
 */
package ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun WarningAlertContent(
    positiveClick: () -> Unit,
    negativeClick: () -> Unit,
) {
    // The colors are the current value of UiTokens.localColors, so the alert follows whatever
    // palette the surrounding composition provides.
    val colors = UiTokens.localColors.current
    // Clipping comes before background so that the fill is drawn inside the rounded shape. Padding
    // comes after it so that the fill also covers the padded area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(colors.background)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "Вы точно хотите удалить эту карту?",
            color = colors.primaryText,
            fontSize = 16.sp
        )

        // The top padding adds to the column's 12.dp spacing, which places the buttons 28.dp below
        // the question.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
            text = "ОТМЕНА",
            color = colors.accent,
            modifier = Modifier.clickable { negativeClick() }
            )
            // The End arrangement pushes both buttons to the right edge, 16.dp apart, with the
            // confirm button last.
            Spacer(modifier = Modifier.width(16.dp))
            Text(
                text = "ДА",
                color = colors.accent,
                modifier = Modifier.clickable { positiveClick() },
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WarningAlertDialog(
    positiveAction: () -> Unit,
    negativeAction: () -> Unit,
    onDismiss: () -> Unit,
) {
    BasicAlertDialog(onDismissRequest = onDismiss) {
        WarningAlertContent(
            positiveClick = positiveAction,
            negativeClick = negativeAction,
        )
    }
}
