/*
 * Converts between width and height for a fixed aspect ratio (width divided by height), rounding
 * each result to a whole number.
 */
package com.yandex.mobile.ads.mediation.nativeads.wrapper.container;

import l3.MathUtils;

import rg.ConstructorMarker;

public final class AdMobAspectRatioSizeProvider {
    private static final float DEFAULT_ASPECT_RATIO = 1.7777778f;
    public static final Companion Companion = new Companion(null);
    private final float aspectRatio;

    public AdMobAspectRatioSizeProvider(float aspectRatio) {
        // A ratio of 0 is replaced with the 16:9 default, so getHeight(1600) then gives 1600 /
        // 1.7777778 = 900 and getWidth(900) gives 1600.
        if (aspectRatio == 0.0f) {
            aspectRatio = 1.7777778f;
        }
        this.aspectRatio = aspectRatio;
    }

    public final int getHeight(int width) {
        return MathUtils.roundToInt(width / this.aspectRatio);
    }

    public final int getWidth(int height) {
        return MathUtils.roundToInt(height * this.aspectRatio);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(ConstructorMarker constructorMarker) {
            this();
        }
    }
}
