/*
 * Defers delivery of a captured Exception to an ik_2 target, choosing between two of its methods
 * by kind.
 */
package ads.callback;

import com.yandex.mobile.ads.impl.ik_2;

public final class ExceptionActionRunnable implements Runnable {
    public final int kind;
    public final ik_2 target;
    public final Exception exception;

    public ExceptionActionRunnable(ik_2 target, Exception exception, int kind) {
        this.kind = kind;
        this.target = target;
        this.exception = exception;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 passes the exception to d, and any other value passes it to c.
        switch (this.kind) {
            case 0:
                this.target.d(this.exception);
                return;
            default:
                this.target.c(this.exception);
                return;
        }
    }
}
