package search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.basket.ui.BasketSharedBody

/**
 * The basket's content that app.invite.MenuBasketContent (its basket kinds) draws under the colours
 * it provides: [kind] 4, the one kind the project creates, is the basket screen (BasketSharedBody),
 * handing its events to [callback].
 */
class CallbackContent(@JvmField val callback: (Any) -> Unit, @JvmField val kind: Int) : (Any?, Any?) -> Any? {
    /** As a Compose lambda's block (Composer, changed flags). */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? =
        (@Composable { BasketSharedBody(callback) } as (Composer, Int) -> Unit)(composer as Composer, changed as Int)
}
