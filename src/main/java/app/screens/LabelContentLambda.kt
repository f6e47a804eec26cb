/*
 * Draws a bold label in the theme's secondary text color. The form depends on kind and on the
 * layout scope the caller passes in.
 */
package app.screens

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.material3.Text as Material3Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import ui.ThemeColors

internal class LabelContentLambda(val text: String, val theme: ThemeColors, val kind: Int) {
    @Composable
    operator fun invoke(scope: Any?) {
        // The scope casts throw ClassCastException if a caller passes the wrong scope for the
        // kind. Kind 0 expects BoxScope, and every other kind expects RowScope.
        when (kind) {
            0 -> {
                scope as BoxScope
                // Material Text at a fixed 11sp with 16sp line height. The other branch uses
                // Material3 Text at its default size.
                Text(text = text, color = theme.secondaryText, fontSize = 11.sp, fontWeight = FontWeight.Bold, lineHeight = 16.sp)
            }

            else -> {
                scope as RowScope
                Material3Text(text = text, color = theme.secondaryText, fontWeight = FontWeight.Bold)
            }
        }
    }
}
