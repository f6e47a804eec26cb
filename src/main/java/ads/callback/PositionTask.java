/*
 * Runnable that calls back into an ac3 target with a timestamp and a position. The constructor's
 * parameter order sets kind and thus whether run calls a(long, int) or b(int, long); the kind
 * numbering is the reverse of LongIntCallback's.
 */
package ads.callback;

import com.yandex.mobile.ads.impl.ac3;

public final class PositionTask implements Runnable {
    public final int kind;
    public final int position;
    public final ac3 target;
    public final long timestamp;

    /**
     * The long-then-int order gives kind 0, so run calls target.a(timestamp, position).
     */
    public PositionTask(ac3 target, long timestamp, int position) {
        this.kind = 0;
        this.target = target;
        this.timestamp = timestamp;
        this.position = position;
    }

    /**
     * The int-then-long order gives kind 1, so run calls target.b(position, timestamp).
     */
    public PositionTask(ac3 target, int position, long timestamp) {
        this.kind = 1;
        this.target = target;
        this.position = position;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                long timestamp = this.timestamp;
                int position = this.position;
                this.target.a(timestamp, position);
                return;
            }
            default: {
                int position = this.position;
                long timestamp = this.timestamp;
                this.target.b(position, timestamp);
                return;
            }
        }
    }
}
