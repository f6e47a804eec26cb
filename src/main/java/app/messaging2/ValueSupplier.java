/*
 * Supplier whose get() passes the stored int to a static method on a_2: a when kind is 0, b for
 * every other kind.
 */
package app.messaging2;

import com.maticoo.sdk.video.guava.Z0;

public final class ValueSupplier implements Z0 {

    // Selects which factory method get() calls.
    public final int kind;

    public final int value;

    /**
     * Value comes first and kind second in the parameter list.
     */
    public ValueSupplier(int audioSink, int audioCapabilities) {
        this.kind = audioCapabilities;
        this.value = audioSink;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return com.maticoo.sdk.video.exo.mediacodec.a_2.a(this.value);
            default:
                return com.maticoo.sdk.video.exo.mediacodec.a_2.b(this.value);
        }
    }
}
