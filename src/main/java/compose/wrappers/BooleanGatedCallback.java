/*
 * Turns a Function1 over a Boolean into a gate: it passes info.id to callback only when the
 * argument is true, and it returns Unit either way.
 */
package compose.wrappers;

import app.ui3.YaBannerItem2;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class BooleanGatedCallback implements Function1 {

    public final int kind;

    public final Function1 callback;

    public final YaBannerItem2 info;

    public BooleanGatedCallback(Function1 callback, YaBannerItem2 info, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.info = info;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Both kind branches behave the same. Each unboxes the argument, which must be a non-null
        // Boolean, and calls callback with info.id only on true; false makes no call at all.
        switch (this.kind) {
            case 0:
                if (((Boolean) obj).booleanValue()) {
                    this.callback.invoke(this.info.id);
                }
                return Unit.INSTANCE;
            default:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                Function1 target = this.callback;
                if (booleanValue) {
                    target.invoke(this.info.id);
                }
                return Unit.INSTANCE;
        }
    }
}
