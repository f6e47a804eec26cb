package app.widgets

import androidx.compose.foundation.clickable
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The text that ComposableWrapper's default kind renders with the same arguments as a picker item:
 * the text, tappable, running content on a tap.
 */
object TextWithContent {
    @Composable
    @JvmStatic
    fun Render(text: String, content: () -> Unit) {
        Text(text = text, modifier = Modifier.clickable { content() })
    }
}
