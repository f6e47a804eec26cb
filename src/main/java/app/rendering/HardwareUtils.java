/*
 * Static wrappers over Android graphics and window calls: creating a HardwareRenderer and a
 * GPU-usable ImageReader, wrapping a HardwareBuffer as a Bitmap, and driving a frame render
 * request. withWaitForPresent returns the request it was given, now set to wait for presentation,
 * so it can be chained before syncAndDraw.
 */
package app.rendering;

import android.graphics.Bitmap;
import android.graphics.HardwareRenderer;
import android.graphics.PixelFormat;
import android.hardware.HardwareBuffer;
import android.media.ImageReader;
import android.view.Window;

public abstract class HardwareUtils {

    public static Bitmap bitmapFromBuffer(HardwareBuffer buffer) {
        // A null color space lets the bitmap use the buffer's default, and the result is null when
        // the buffer cannot be wrapped.
        return Bitmap.wrapHardwareBuffer(buffer, null);
    }

    public static HardwareRenderer.FrameRenderRequest withWaitForPresent(HardwareRenderer.FrameRenderRequest request) {
        return request.setWaitForPresent(true);
    }

    public static HardwareRenderer createRenderer() {
        return new HardwareRenderer();
    }

    // Single-image RGBA reader whose buffers the GPU can render into and sample from.
    public static ImageReader createImageReader(int width, int height) {
        // Allowing only one image means the previous image must be closed before another can be
        // acquired.
        return ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 1, HardwareBuffer.USAGE_GPU_SAMPLED_IMAGE | HardwareBuffer.USAGE_GPU_COLOR_OUTPUT);
    }

    public static void syncAndDraw(HardwareRenderer.FrameRenderRequest request) {
        // Syncs the render tree and submits the frame, blocking until presentation when
        // waitForPresent was set.
        request.syncAndDraw();
    }

    public static void disableNavigationBarContrast(Window window) {
        // Stops the system from drawing a contrast scrim behind a transparent navigation bar; the
        // method exists only from API 29 onward.
        window.setNavigationBarContrastEnforced(false);
    }
}
