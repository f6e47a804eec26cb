package widgets

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.ui.composeContent
import app.ui3.ProfileState
import ui.UiTokens

/**
 * The end of the menu's "Регион" entry (app/invite/ScreenLambda kind 0, which passes kind 12, the
 * only kind the project creates): the user's region, the city of [model].
 */
internal class StateContent(@JvmField val model: ProfileState, @JvmField val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        (composer as Composer).composeContent {
            Text(model.userName, color = UiTokens.localColors.current.secondaryText)
        }
        return Unit
    }
}
