/*
 * Calls SharedViews.ScrollIndicator again with the captured scroll state, offset and flags on the
 * Composer passed in.
 */
package ui;

import androidx.compose.foundation.gestures.ScrollableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ScrollOffsetUpdate implements Function2 {

    public final ScrollableState scrollState;

    public final long offset;

    public final int flags;

    public ScrollOffsetUpdate(ScrollableState scrollState, long offset, int flags) {
        this.scrollState = scrollState;
        this.offset = offset;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Null or non-Integer second arguments failed just above; the value is discarded. The
        // flags passed on are the captured ones with bit 0 set, adjusted by the runtime.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        SharedViews.ScrollIndicator(this.scrollState, this.offset, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }

}
