/*
 * Draws a horizontal strip of deletion chips for use as animated-visibility content, one chip per
 * ListSection in list order. Each chip shows the section title. A tap on a chip calls the
 * section's content callback and then sets the shared expandedState to false, so one choice closes
 * the block. With an empty list, the strip is still drawn, padded but with no chips.
 */
package app.basket.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ui.AvmLayouts
import ui.ThemeColors
import ui.UiTokens
import app.ui3.ListSection

/**
 * expandedState is shared with whoever shows this block; the chips here only ever set it to false.
 */
class DeletionBlockLambda(private val theme: ThemeColors, private val deletions: List<ListSection>, private val expandedState: MutableState<Boolean>) {


    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // The strip's background uses theme.primaryText. The chips sit on theme.surface, so their
        // primaryText titles stay readable against it.
        AvmLayouts.HStack(
            modifier = Modifier.padding(top = 8.dp).fillMaxWidth()
                .background(color = theme.primaryText).padding(start = spacing).padding(vertical = 8.dp),
            content = {
                deletions.forEach { item: ListSection ->
                    val shortText = item.title

                    // The clip comes before background, so each chip is rounded. The padding comes
                    // after clickable, so the chip's horizontal padding also responds to taps.
                    Text(
                        text =  shortText,
                        color = theme.primaryText,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.SemiBold,
                        modifier = Modifier
                            .padding(end = 8.dp)
                            .clip(UiTokens.roundedShape)
                            .background(theme.surface)
                            .clickable {
                                // Runs the tapped section's deletion and closes the block.
                                item.content(); expandedState.value = false
                            }
                            .padding(horizontal = 8.dp))
                }
            })
    }
}
