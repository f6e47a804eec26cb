/*
 * Runnable carrying an index, an offset and a length, which it forwards in that order to one of
 * four receivers chosen by kind. These are instance methods on w or ik_2, or static helpers in ml
 * and the upstream e class that take the target first.
 */
package app.tasks;

import com.maticoo.sdk.video.exo.audio.w;
import com.yandex.mobile.ads.impl.ik_2;
import com.yandex.mobile.ads.impl.ll;
import com.yandex.mobile.ads.impl.ml;

public final class RangeTask implements Runnable {
    public final int index;
    public final int kind;
    public final long length;
    public final long offset;
    public final Object target;

    /**
     * The target's runtime class must match kind: w for 0, ik_2 for 1, ll for 2, and the upstream
     * d_2 for any other value.
     */
    public RangeTask(Object target, int index, long offset, long length, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final void run() {
        // Each branch copies the final fields into locals before the call, so the values passed
        // are exactly those given to the constructor.
        switch (this.kind) {
            case 0: {
                w player = (w) this.target;
                int index = this.index;
                long offset = this.offset;
                long length = this.length;
                player.a(index, offset, length);
                return;
            }
            case 1: {
                ik_2 listener = (ik_2) this.target;
                int index = this.index;
                long offset = this.offset;
                long length = this.length;
                listener.a(index, offset, length);
                return;
            }
            case 2: {
                ll source = (ll) this.target;
                int index = this.index;
                long offset = this.offset;
                long length = this.length;
                ml.a(source, index, offset, length);
                return;
            }
            // Any kind other than 0, 1 or 2 reaches this branch, for example 3 or -1.
            default: {
                com.maticoo.sdk.video.exo.upstream.d_2 dataSource = (com.maticoo.sdk.video.exo.upstream.d_2) this.target;
                int index = this.index;
                long offset = this.offset;
                long length = this.length;
                com.maticoo.sdk.video.exo.upstream.e.a(dataSource, index, offset, length);
                return;
            }
        }
    }
}
