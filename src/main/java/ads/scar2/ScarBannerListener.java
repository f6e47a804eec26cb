/*
 * Ties a banner ad handler to its adapter and owns the load listener that ScarBannerAdapter
 * installs on its AdView.
 */
package ads.scar2;

import androidx.annotation.NonNull;

import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;

import scarbase.BannerLoadListener;
import scarbase.ScarListenerBase;

public final class ScarBannerListener extends ScarListenerBase {
    /**
     * Built with a reference back to this object and the tag 1; ScarBannerAdapter.loadAd reads
     * this field.
     */
    public final BannerLoadListener listener = new BannerLoadListener(this, 1);

    public final ScarBannerAdHandler handler;
    public final ScarBannerAdapter adapter;

    public ScarBannerListener(
            @NonNull ScarBannerAdHandler handler,
            @NonNull ScarBannerAdapter adapter) {
        this.handler = handler;
        this.adapter = adapter;
    }
}
