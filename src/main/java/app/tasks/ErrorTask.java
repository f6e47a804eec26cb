/*
 * Runnable that reports a stored Exception to a w player, via c for kind 0 and via d for any other
 * kind.
 */
package app.tasks;

import com.maticoo.sdk.video.exo.audio.w;

public final class ErrorTask implements Runnable {
    public final int kind;
    /**
     * Holds the exception given to the constructor, which is passed unchanged to the player.
     */
    public final Exception listener;
    public final w player;

    public ErrorTask(w player, Exception exception, int kind) {
        this.kind = kind;
        this.player = player;
        this.listener = exception;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.player.c(this.listener);
                return;
            default:
                this.player.d(this.listener);
                return;
        }
    }
}
