/*
 * Nine stateless one-argument callbacks share one class. No values are captured, only the kind.
 * invoke casts the single argument to the type the chosen helper needs, which ranges from
 * placement and draw scopes to views, a Context, a Long or an Integer.
 */
package androidx.compose.foundation;

import android.content.Context;
import android.view.SurfaceView;
import android.view.TextureView;

import androidx.compose.runtime.CompositionLocalAccessorScope;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function1;

public final class v implements Function1 {
    /**
     * The only state; any value of 8 or more, or below 0, runs the ScrollState.c branch.
     */
    public final int kind;

    public v(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return ImageKt$Image$1$1.a((Placeable.PlacementScope) obj);
            case 1:
                // The argument is cast to Long, so a boxed Integer passed here would throw
                // ClassCastException.
                return MagnifierNode$onAttach$1.g((Long) obj);
            case 2:
                return AndroidExternalSurface_androidKt.b((SurfaceView) obj);
            case 3:
                return AndroidExternalSurface_androidKt.c((Context) obj);
            case 4:
                return AndroidExternalSurface_androidKt.f((TextureView) obj);
            case 5:
                return BorderKt.b((ContentDrawScope) obj);
            case 6:
                return OverscrollKt.a((CompositionLocalAccessorScope) obj);
            case 7:
                return ProgressSemanticsKt.b((SemanticsPropertyReceiver) obj);
            default:
                return ScrollState.c((Integer) obj);
        }
    }
}
