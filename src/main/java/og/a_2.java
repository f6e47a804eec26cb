/*
 * IllegalStateException whose message is the text Response already received: followed by the given
 * call's string form.
 */
package og;

public final class a_2 extends IllegalStateException {
    public final String b;

    public a_2(d_2 fromCall) {
        b = "Response already received: " + fromCall;
    }

    @Override
    public final String getMessage() {
        return b;
    }
}
