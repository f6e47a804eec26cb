/*
 * Attaches a banner AdView to its container and prepares it for loading. When both the container
 * and the view have been set, loadAd adds the view to the container, sizes it from adWidth and
 * adHeight, and assigns the ad unit id from the inherited params. It then hooks up the banner
 * listener's load callback, which means the listener held by the base class must be a
 * ScarBannerListener.
 */
package ads.scar2;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.unity3d.scar.adapter.common.c;

import scarapi.AdAdapterParams;
import scarbase.ScarAdapterBase;

public final class ScarBannerAdapter extends ScarAdapterBase {
    public RelativeLayout adContainer;

    public AdView adView;

    public int adWidth;

    public int adHeight;

    public ScarBannerAdapter(
            @NonNull Context context,
            @NonNull AdAdapterParams params,
            @NonNull Object version,
            @NonNull c listener,
            int scarManagerType) {
        super(context, params, version, listener, scarManagerType);
    }

    @Override
    public void loadAd(@NonNull final AdRequest adRequest) {
        ViewGroup viewGroup = adContainer;
        final BaseAdView adView = this.adView;
        // Both adContainer and adView must be assigned before loadAd runs; if either is null the
        // call returns and changes nothing.
        if (viewGroup != null && adView != null) {
            viewGroup.addView(adView);
            adView.setAdSize(new AdSize(adWidth, adHeight));
            adView.setAdUnitId(params.adUnitId);
            // This cast throws ClassCastException if the constructor was given any listener other
            // than a ScarBannerListener.
            ScarBannerListener scarBannerListener = (ScarBannerListener) listener;
            adView.setAdListener(scarBannerListener.listener);
        }
    }
}
