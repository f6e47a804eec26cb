package ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.screens.ScopedComposeLambda

object ModalComponents {
    /**
     * The full-size box the sheet layout (Layout2.LayoutView) draws its screen and its modal
     * layers in; later children draw on top of earlier ones.
     */
    @Composable
    fun ModalContainer(
        modifier: Modifier = Modifier,
        alignment: Alignment = Alignment.TopStart,
        content: @Composable BoxScope.() -> Unit,
    ) = Box(modifier = modifier.fillMaxSize(), contentAlignment = alignment, content = content)

    /** Side padding of modal content (the sort field in b.kt, the onboarding button row). */
    val horizontalPadding: Dp = AvmLayouts.defaultSpacing

    /** The modal's main action: [text] on an [accent] pill; a tap runs [onClick]. */
    @Composable
    fun ModalButtonPrimary(text: String, accent: Color, onClick: () -> Unit) = Text(
        text,
        Modifier.clip(UiTokens.pillShape).background(accent).clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        color = Color.White,
        fontWeight = FontWeight.Medium,
    )

    /** A row of modal buttons: its body (ScopedComposeLambda kind 3) puts a divider before [content]. */
    @Composable
    fun ModalButtonsWrapper(content: @Composable () -> Unit) = AvmLayouts.HStack {
        @Suppress("UNCHECKED_CAST")
        ScopedComposeLambda(content as (Any?, Any?) -> Any?, 3).invoke(this, currentComposer, 0)
    }
}
