/*
 * Captures a long, two booleans and an int, then forwards them with a SurfaceView to
 * AndroidExternalSurface_androidKt.d.
 */
package androidx.compose.foundation;

import android.view.SurfaceView;

import kotlin.jvm.functions.Function1;

public final class c implements Function1 {
    public final long field4;
    public final boolean field3;
    public final int field2;
    public final boolean field;

    /**
     * Note the reordering: the int parameter is stored in field2 and sent third, after the long
     * and the first boolean, and z1 is sent last.
     */
    public c(int i, long l, boolean z, boolean z1) {
        this.field4 = l;
        this.field3 = z;
        this.field2 = i;
        this.field = z1;
    }

    @Override
    public final Object invoke(Object obj) {
        return AndroidExternalSurface_androidKt.d(this.field4, this.field3, this.field2, this.field, (SurfaceView) obj);
    }
}
