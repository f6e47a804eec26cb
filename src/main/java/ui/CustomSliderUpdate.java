/*
 * Calls CustomSliderView again with its captured anchor, two offsets, content function and flags,
 * passing the Composer it is invoked with.
 */
package ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.resource.SliderScope;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class CustomSliderUpdate implements Function2 {

    public final SliderScope anchor;

    public final float offsetX;

    public final float offsetY;

    public final Function1 content;

    public final int flags;

    public CustomSliderUpdate(SliderScope anchor, float offsetX, float offsetY, Function1 content, int flags) {
        this.anchor = anchor;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only the cast of the second argument matters: its value is dropped, and the flags passed
        // on are the captured ones with bit 0 set, as adjusted by the runtime.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        CustomSliderViewKt.CustomSliderView(this.anchor, this.offsetX, this.offsetY, this.content, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }

}
