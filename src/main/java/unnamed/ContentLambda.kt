/*
 * Builds dialog bodies for modal layers: an instance holds the layer it is shown in, the palette
 * and the confirm action, and invoke draws the body picked by kind. Both buttons close the dialog
 * through the layer's dismiss, and the delete button invokes the action before it dismisses the
 * layer.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.cards.ShopFavoriteAction
import app.screens.ModalEntry
import ui.ThemeColors

/**
 * Dialog content by kind. Kind 4 is the centre dialog that confirms removing a shop from "Мои
 * магазины" (the ConfirmationUi event): its message, and "Удалить", which runs [onConfirm] and
 * closes the dialog; "Отмена" only closes it.
 */
class ContentLambda(
    val layer: ModalEntry,
    val colors: ThemeColors,
    val onConfirm: ShopFavoriteAction,
    val kind: Int,
) {
    @Composable
    operator fun invoke() {
        // Any kind other than 4 draws nothing, so the layer stays empty.
        when (kind) {
            // The 24 dp side padding comes before clip and background, which insets the card from
            // the screen edges; the inner 16 dp pads the content within the rounded background.
            4 -> Column(
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(16.dp))
                    .background(colors.background)
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                Text(
                    text = "Удалить из \"Мои магазины\" и выключить уведомления о новых акциях.",
                    color = colors.primaryText,
                    fontSize = 16.sp,
                )
                // Arrangement.End pushes both buttons to the right, with "Отмена" first so the
                // destructive action sits at the far end.
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                    TextButton(onClick = { layer.dismiss() }) {
                        Text("Отмена", color = colors.secondaryText)
                    }
                    TextButton(onClick = {
                        onConfirm()
                        layer.dismiss()
                    }) {
                        Text("Удалить", color = colors.error)
                    }
                }
            }
        }
    }
}
