/*
 * Immutable value holder for a native ad: a view object, its width and height, an image-loading
 * callback and a render-start updater, exposed through the StoreScreen interface. The interface
 * getters map onto these fields under other names: getLoader returns onRenderStart and
 * getScreenState returns loadImages. Equality and hashing cover all five fields, so two instances
 * built from equal parts compare equal and hash alike.
 */
package app.ads;

import ad.analytics.StoreScreen;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;


public final class YandexAdNativeData implements StoreScreen {

    public final Object view;

    public final double width;

    public final double height;

    public final Function0 loadImages;

    public final AdStateUpdater onRenderStart;

    public YandexAdNativeData(Object view, double width, double height, Function0 loadImages, AdStateUpdater onRenderStart) {
        this.view = view;
        this.width = width;
        this.height = height;
        this.loadImages = loadImages;
        this.onRenderStart = onRenderStart;
    }

    @Override
    public final Function2 getLoader() {
        return onRenderStart;
    }

    @Override
    public final Function0 getScreenState() {
        return loadImages;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof YandexAdNativeData) {
                YandexAdNativeData data = (YandexAdNativeData) other;
                // Doubles go through Double.compare, so NaN equals NaN and 0.0 differs from -0.0,
                // matching Double.hashCode below; view, loadImages and onRenderStart must be
                // non-null because their equals methods are called directly.
                if (view.equals(data.view) && Double.compare(width, data.width) == 0 && Double.compare(height, data.height) == 0 && loadImages.equals(data.loadImages) && onRenderStart.equals(data.onRenderStart)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final Object getView() {
        return view;
    }

    @Override
    public final int hashCode() {
        // Folds field hashes with multiplier 31 in the order view, width, height, loadImages,
        // onRenderStart; with every component hash equal to 1 this gives 32, 993, 30784 and
        // finally 954305.
        return onRenderStart.hashCode() + ((loadImages.hashCode() + ((Double.hashCode(height) + ((Double.hashCode(width) + (view.hashCode() * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "YandexAdNativeData(view=" + view + ", width=" + width + ", height=" + height + ", loadImages=" + loadImages + ", onRenderStart=" + onRenderStart + ")";
    }
}
