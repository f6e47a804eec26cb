/*
 * Keeps the interstitial ad handler and its full-screen adapter, and creates the two callback
 * objects for the interstitial flow. These are a load listener tagged 1 and a show listener tagged
 * 2, each given a reference back to this object.
 */
package ads.scar2;

import androidx.annotation.NonNull;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

import scarbase.InterstitialLoadListener;
import scarbase.ScarListenerBase;
import scarbase.ShowListener;

public final class ScarInterstitialListener extends ScarListenerBase {
    public final InterstitialLoadListener loadListener = new InterstitialLoadListener(this, 1);
    public final ShowListener showListener = new ShowListener(this, 2);

    public final ScarInterstitialAdHandler handler;
    /**
     * A ScarFullscreenAdapter with adType 0 casts its listener to this class to fetch
     * loadListener.
     */
    public final ScarFullscreenAdapter adapter;

    public ScarInterstitialListener(@NonNull ScarInterstitialAdHandler handler, @NonNull ScarFullscreenAdapter adapter) {
        this.handler = handler;
        this.adapter = adapter;
    }
}
