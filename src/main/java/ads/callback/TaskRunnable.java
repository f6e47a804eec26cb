/*
 * Runnable that applies one of three static mt1 methods to a stored mt1 instance: b for kind 0, c
 * for kind 1 and a for any other kind.
 */
package ads.callback;

import com.yandex.mobile.ads.impl.mt1;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final mt1 task;

    public TaskRunnable(mt1 task, int kind) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                mt1.b(this.task);
                return;
            case 1:
                mt1.c(this.task);
                return;
            default:
                mt1.a(this.task);
                return;
        }
    }
}
