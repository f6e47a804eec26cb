/*
 * Wraps a Function0 so that invoking the wrapper runs the delegate once and always returns
 * Unit.INSTANCE. kind changes nothing except in case 21, which skips a null delegate. Every other
 * kind, including negatives and values above 27 that reach default, dereferences the delegate
 * directly.
 */
package app.cards;

import kotlin.Unit;

/**
 * kind only decides how a null delegate is handled. Every kind calls the same delegate once and
 * returns Unit.INSTANCE.
 */
public final class InvokeDelegate implements kotlin.jvm.functions.Function0 {

    /**
     * Any int is accepted, and only 21 changes the behaviour.
     */
    public final int kind;
    /**
     * May be null only when kind is 21. With any other kind a null here throws
     * NullPointerException when invoke runs.
     */
    public final kotlin.jvm.functions.Function0 delegate;

    public InvokeDelegate(kotlin.jvm.functions.Function0 delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public Object invoke() {
        // Cases 0 through 20 and 22 through 27 are identical, so they all follow one path.
        switch (kind) {
            case 0:
                delegate.invoke();
                break;
            case 1:
                delegate.invoke();
                break;
            case 2:
                delegate.invoke();
                break;
            case 3:
                delegate.invoke();
                break;
            case 4:
                delegate.invoke();
                break;
            case 5:
                delegate.invoke();
                break;
            case 6:
                delegate.invoke();
                break;
            case 7:
                delegate.invoke();
                break;
            case 8:
                delegate.invoke();
                break;
            case 9:
                delegate.invoke();
                break;
            case 10:
                delegate.invoke();
                break;
            case 11:
                delegate.invoke();
                break;
            case 12:
                delegate.invoke();
                break;
            case 13:
                delegate.invoke();
                break;
            case 14:
                delegate.invoke();
                break;
            case 15:
                delegate.invoke();
                break;
            case 16:
                delegate.invoke();
                break;
            case 17:
                delegate.invoke();
                break;
            case 18:
                delegate.invoke();
                break;
            case 19:
                delegate.invoke();
                break;
            case 20:
                delegate.invoke();
                break;
            case 21:
                // this variant tolerates a missing delegate
                kotlin.jvm.functions.Function0 action = delegate;
                // With a null delegate this case does nothing and still returns Unit.INSTANCE.
                if (action != null) {
                    action.invoke();
                }
                break;
            case 22:
                delegate.invoke();
                break;
            case 23:
                delegate.invoke();
                break;
            case 24:
                delegate.invoke();
                break;
            case 25:
                delegate.invoke();
                break;
            case 26:
                delegate.invoke();
                break;
            case 27:
                delegate.invoke();
                break;
            // Negative kinds and any above 27 land here and behave like cases 0 through 20.
            default:
                delegate.invoke();
                break;
        }
        // The delegate's own result is thrown away; callers always get Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
