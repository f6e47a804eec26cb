package ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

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
}
