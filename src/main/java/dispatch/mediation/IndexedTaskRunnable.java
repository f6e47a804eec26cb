/*
 * Defers one of three calls on a stored u object, each given the stored v. run chooses method a, b
 * or c by kindIndex.
 */
package dispatch.mediation;

import com.maticoo.sdk.video.exo.drm.u;
import com.maticoo.sdk.video.exo.drm.v;

public final class IndexedTaskRunnable implements Runnable {

    /**
     * 0 calls a and 1 calls b; any other value, negatives included, calls c.
     */
    public final int kindIndex;

    public final u first;
    public final v second;

    public IndexedTaskRunnable(u uVar, v vVar, int kindIndex) {
        this.kindIndex = kindIndex;
        this.first = uVar;
        this.second = vVar;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kindIndex) {
            case 0:
                this.first.a(this.second);
                return;
            case 1:
                this.first.b(this.second);
                return;
            default:
                this.first.c(this.second);
                return;
        }
    }
}
