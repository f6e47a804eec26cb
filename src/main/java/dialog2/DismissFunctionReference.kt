/*
 * Wraps a receiver as a zero-argument function. Invoking it casts the receiver to Dismissable and
 * calls dismiss, while name, owner and signature describe that target for reflection.
 */
package dialog2

import app.layout.Dismissable
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Bound function reference to [Dismissable.dismiss] on the given receiver.
 */
class DismissFunctionReference(arity: Int, receiver: Any?) : kotlin.jvm.internal.FunctionReference(arity, receiver), () -> Unit {

    override val name: String
        get() = "dismiss"

    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(Dismissable::class.java)

    override fun getSignature(): String = "dismiss()V"

    /**
     * A receiver that is null or not a Dismissable fails the cast and throws before dismiss is
     * reached.
     */
    override fun invoke(): Unit {
        (receiver as Dismissable).dismiss()
        return Unit
    }
}
