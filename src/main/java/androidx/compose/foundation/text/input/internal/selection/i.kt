package androidx.compose.foundation.text.input.internal.selection

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.invite.MenuFsContent
import app.invite.UiMarker
import ui.ThemeColors

/**
 * The side menu's content that app.invite.MenuBasketContent (kind 0) draws under the colours it
 * provides: [kind] 7, the one kind the project creates, is the menu's column (MenuFsContent) in
 * [colors], handing its events to [callback].
 */
class i(@JvmField val kind: Int, @JvmField val callback: (UiMarker) -> Unit, @JvmField val colors: ThemeColors) : (Any?, Any?) -> Any? {
    /** As a Compose lambda's block (Composer, changed flags). */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? =
        (@Composable { MenuFsContent(callback, colors) } as (Composer, Int) -> Unit)(composer as Composer, changed as Int)
}
