/*
 * Runnable that hands a stored f_2 source to a w player, calling d for kind 0 and c for any other
 * kind; ErrorTask uses the same kind-to-method mapping for exceptions.
 */
package app.tasks;

import com.maticoo.sdk.video.exo.audio.w;
import com.maticoo.sdk.video.exo.decoder.f_2;

public final class SourceTask implements Runnable {
    public final int kind;
    public final w player;
    public final f_2 source;

    public SourceTask(w player, f_2 source, int kind) {
        this.kind = kind;
        this.player = player;
        this.source = source;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.player.d(this.source);
                return;
            default:
                this.player.c(this.source);
                return;
        }
    }
}
