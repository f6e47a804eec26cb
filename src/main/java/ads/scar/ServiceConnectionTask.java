/*
 * Runnable with two roles chosen by kind. Kinds 0 to 3 start an ad load on a stored fullscreen
 * adapter; any other kind delivers a component name and binder to a ServiceConnectionHandler. The
 * three Object fields are cast differently per kind, so the constructor arguments must match the
 * kind that will run.
 */
package ads.scar;

import android.content.ComponentName;
import android.os.IBinder;

import ads.scar1.FullscreenAdapter;
import ads.scar2.ScarFullscreenAdapter;

import app.callbacks.LoadCallback;
import app.service.ServiceConnectionHandler;

public final class ServiceConnectionTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object callback;
    public final Object extra;

    /**
     * Arguments are stored shifted: the second parameter goes into callback and the third into
     * extra. ScarAdLoader's adapter therefore lands in callback and its request info in extra.
     */
    public ServiceConnectionTask(Object service, Object connection, Object callback, int kind) {
        this.kind = kind;
        this.owner = service;
        this.callback = connection;
        this.extra = callback;
    }

    @Override
    public final void run() {
        // Kinds 0 and 1 load through FullscreenAdapter with LoadCallback kinds 5 and 6, and kinds
        // 2 and 3 through ScarFullscreenAdapter with kinds 18 and 19. Each callback receives this
        // same task object.
        switch (this.kind) {
            case 0:
                ((FullscreenAdapter) this.callback).loadAd(new LoadCallback(this, 5));
                return;
            case 1:
                ((FullscreenAdapter) this.callback).loadAd(new LoadCallback(this, 6));
                return;
            case 2:
                ((ScarFullscreenAdapter) this.callback).loadAd(new LoadCallback(this, 18));
                return;
            case 3:
                ((ScarFullscreenAdapter) this.callback).loadAd(new LoadCallback(this, 19));
                return;
            default:
                ((ServiceConnectionHandler) this.owner).handleServiceConnected((ComponentName) this.callback, (IBinder) this.extra);
                return;
        }
    }
}
