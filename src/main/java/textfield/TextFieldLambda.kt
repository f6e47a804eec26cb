/*
 * A one-argument callback whose kind is fixed by the constructor used. Kind 0 posts a PostedTask
 * on the target's input view. The other kind enables or disables a button depending on whether the
 * incoming text is non-empty.
 */
package textfield

import app.di.FileUtils
import kotlin.jvm.internal.Lambda
import app.layout.Dismissable
import tasks.PostedTask
import app.util.CommonHelpers

class TextFieldLambda private constructor(
    val kind: Int,
    val target: Dismissable,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    constructor(target: Dismissable) : this(0, target)

    // The second parameter only tells this constructor apart; it is not used.
    constructor(sheet: Dismissable, binding: aj.e0_2?) : this(1, sheet)

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val view = FileUtils.getInputView(target)
                // Posting hands PostedTask(4, view, target) to the view's queue instead of running
                // it inside this call.
                view.post(PostedTask(4, view, target))
                return Unit
            }

            else -> {
                // For this kind the argument must be a CharSequence, or the cast throws.
                val cs = p1 as CharSequence
                // Empty text disables the button, and text of even one character enables it.
                val enable = cs.length > 0
                CommonHelpers.setButtonEnabled(target, enable)
                return Unit
            }
        }
    }
}
