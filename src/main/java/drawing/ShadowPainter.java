/*
 * Sets up paints, black colors at alpha 68, 20 and 0, a reusable Path, and static gradient stop
 * arrays for two shadow shapes. All values are fixed at construction, and the color arrays start
 * empty of data.
 */
package drawing;

import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ShadowPainter {
    public static final float[] innerShadowStops = {0.0f, 0.0f, 0.5f, 1.0f};
    public static final float[] outerShadowStops = {0.0f, 0.5f, 1.0f};
    /**
     * Static arrays shared by every ShadowPainter, sized to match the stop arrays (four and three
     * entries). They hold zeros, which is fully transparent black, until something writes them.
     */
    public static final int[] innerShadowColors = new int[4];
    public static final int[] outerShadowColors = new int[3];
    public final int clearAlpha;
    public final Paint clearPaint;
    public final Paint cornerPaint;
    public final Paint edgePaint;
    public final int midAlpha;
    public final Paint shadowPaint;
    /**
     * -16777216 is opaque black (0xFF000000), and setAlphaComponent keeps the RGB while setting
     * alpha to 68 of 255. As a field initializer it runs before the constructor body, which reads
     * it when setting edgePaint's color.
     */
    public final int darkAlpha = ColorUtils.setAlphaComponent(-16777216, 68);
    public final Path path = new Path();

    public ShadowPainter() {
        Paint paint = new Paint();
        this.edgePaint = paint;
        Paint paint2 = new Paint();
        this.clearPaint = paint2;
        this.midAlpha = ColorUtils.setAlphaComponent(-16777216, 20);
        int alphaComponent = ColorUtils.setAlphaComponent(-16777216, 0);
        this.clearAlpha = alphaComponent;
        paint.setColor(this.darkAlpha);
        paint2.setColor(alphaComponent);
        // Flag 4 is Paint.DITHER_FLAG.
        Paint paint3 = new Paint(4);
        paint3.setStyle(Paint.Style.FILL);
        this.cornerPaint = paint3;
        // Copies cornerPaint's settings as they are at this moment, so later changes to one paint
        // do not reach the other.
        this.shadowPaint = new Paint(paint3);
    }
}
