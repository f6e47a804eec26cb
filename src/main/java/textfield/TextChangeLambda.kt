/*
 * A one-argument callback that reads the dialog's input text and passes the dialog and that text
 * to onSave.
 */
package textfield

import app.di.FileUtils
import kotlin.jvm.internal.Lambda
import app.layout.Dismissable

class TextChangeLambda(
    val dialog: Dismissable,
    val onSave: Function2<Any?, Any?, Any?>,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // Null text becomes the empty string, so onSave never receives null. The argument p1 is
        // ignored.
        val text = FileUtils.getInputView(dialog).text ?: ""
        onSave.invoke(dialog, text)
        return Unit
    }
}
