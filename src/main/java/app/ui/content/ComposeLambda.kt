/*
 * Wraps a captured value and a kind code in one three-argument function object, and invoke picks
 * its action by kind. Some kinds run a callback or a handler. The others build composable content
 * for a box or a row and run it with the scope, Composer and flags passed in p1 to p3. Each kind
 * needs its own type for captured and for the arguments.
 */
package app.ui.content

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.basket.ui.shareCheckboxView
import app.discount.ImageLink
import app.discount.InstantParser
import app.resources.ImageResources
import app.ui3.DiscountPickerState
import coil3.compose.AsyncImage
import app.ui.content.c
import app.ui.content.d_2
import app.ui.content.i
import org.jetbrains.compose.resources.painterResource
import time.addDismissibleMessage
import ui.rowSpacer

/**
 * Whoever makes an instance must pair each kind with the matching captured type; nothing checks
 * this until invoke casts captured.
 */
class ComposeLambda(
    val captured: Any,
    val kind: Int,
) : (Any?, Any?, Any?) -> Any? {

    // The second argument is not kept
    constructor(owner: d_2, @Suppress("UNUSED_PARAMETER") ignored: c) : this(owner, 0)

    /**
     * The casts to function types are not checked at run time because of erasure, so a wrong scope
     * or Composer fails only when the content uses it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Kinds 0 to 5 have their own branches; any other kind falls to the last branch, which
        // needs a DiscountPickerState.
        when (kind) {
            0 -> {
                val owner = captured as d_2
                d_2.h.set(owner, null)
                owner.g(null)
            }
            // Ignores all three arguments.
            1 -> (captured as i).c()
            2 -> {
                val banner = captured as InstantParser
                // In a box, the default banner is drawn first, and the image loaded from
                // banner.message is laid over it at full width.
                val content: @Composable BoxScope.() -> Unit = {
                    Image(painterResource(ImageResources.defaultPageBanner.value), null, Modifier.fillMaxWidth())
                    AsyncImage(banner.message, null, Modifier.fillMaxWidth(), contentScale = ContentScale.FillWidth)
                }
                // Runs the composable content with the scope, composer and flags passed in
                (content as (BoxScope, Composer, Int) -> Unit)(p1 as BoxScope, p2 as Composer, p3 as Int)
            }
            // Same layout as kind 2, but the image is loaded from link.imageUrl.
            3 -> {
                val link = captured as ImageLink
                val content: @Composable BoxScope.() -> Unit = {
                    Image(painterResource(ImageResources.defaultPageBanner.value), null, Modifier.fillMaxWidth())
                    AsyncImage(link.imageUrl, null, Modifier.fillMaxWidth(), contentScale = ContentScale.FillWidth)
                }
                (content as (BoxScope, Composer, Int) -> Unit)(p1 as BoxScope, p2 as Composer, p3 as Int)
            }
            4 -> {
                val onDone = captured as () -> Unit
                // Puts a spacer and then a dismissible message in the row, and that message calls
                // onDone when it is used.
                val content: @Composable RowScope.() -> Unit = {
                    rowSpacer(this)
                    addDismissibleMessage("Готово", { onDone() })
                }
                (content as (RowScope, Composer, Int) -> Unit)(p1 as RowScope, p2 as Composer, p3 as Int)
            }
            // Only p1 is used, and it must be a non-null Throwable or the cast throws.
            5 -> {
                val handler = captured as (Throwable) -> Unit
                handler(p1 as Throwable)
            }
            else -> {
                val state = captured as DiscountPickerState
                val content: @Composable RowScope.() -> Unit = {
                    rowSpacer(this)
                    shareCheckboxView(state.canConfirm)
                }
                (content as (RowScope, Composer, Int) -> Unit)(p1 as RowScope, p2 as Composer, p3 as Int)
            }
        }
        // Returns Unit for every kind, so callers never get a result from the handlers.
        return Unit
    }
}
