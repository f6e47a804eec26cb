/*
 * Thin static wrappers around window-insets calls, each forwarding straight to the platform API
 * with some arguments fixed.
 */
package app.compat;

import android.graphics.Insets;
import android.os.CancellationSignal;
import android.os.IBinder;
import android.view.WindowInsetsAnimation;
import android.view.WindowInsetsAnimationControlListener;
import android.view.WindowInsetsAnimationController;
import android.view.WindowInsetsController;

/**
 * Static helpers for the WindowInsets APIs.
 */
public abstract class WindowInsetsHelper {

    public static WindowInsetsAnimation.Bounds createBounds(Insets lower, Insets upper) {
        return new WindowInsetsAnimation.Bounds(lower, upper);
    }

    public static WindowInsetsAnimationControlListener asListener(Object listenerOrNull) {
        // A plain cast: null passes through as null, and any other object that is not a listener
        // throws ClassCastException.
        return (WindowInsetsAnimationControlListener) listenerOrNull;
    }

    public static void queryMaxIpcSize() {
        IBinder.getSuggestedMaxIpcSizeBytes();
    }

    public static void applyInsets(WindowInsetsAnimationController controller, Insets insets) {
        // Alpha is fixed at 1, fully opaque, and the animation fraction at 0.
        controller.setInsetsAndAlpha(insets, 1.0f, 0.0f);
    }

    /**
     * Mask for WindowInsetsController.setSystemBarsAppearance: 0x8 = light status bars,
     * 0x10 = light navigation bars.
     */
    public static void applySystemBarsAppearance(WindowInsetsController controller, int appearance) {
        // Only bits inside 0x18 change, so an appearance of 0x8 turns light status bars on and
        // light navigation bars off; any bits of appearance outside the mask are ignored.
        controller.setSystemBarsAppearance(appearance, 0x18);
    }

    public static void controlInsetsAnimation(WindowInsetsController controller, int mask,
            CancellationSignal cancellationSignal, WindowInsetsAnimationControlListener listener) {
        // The duration of -1 and the null interpolator are fixed; only the type mask, the
        // cancellation signal and the listener come from the caller.
        controller.controlWindowInsetsAnimation(mask, -1L, null, cancellationSignal, listener);
    }

    public static void noOp() {}
}
