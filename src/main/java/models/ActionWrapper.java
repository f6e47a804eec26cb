/*
 * ActionSink backed by one SliderScope. Running actions, adding text and registering actions are
 * all delegated to helpers in com.bumptech.glide.d_2, which receive this wrapper as their target.
 */
package models;

import app.resource.SliderScope;
import kotlin.jvm.functions.Function1;

public final class ActionWrapper implements ActionSink, StringSink {

    public final SliderScope scope;

    public ActionWrapper(SliderScope scope) {
        this.scope = scope;
    }

    @Override
    public final void runActions(Function1[] functions, Function1 callback) {
        com.bumptech.glide.d_2.h( this, functions, callback);
    }

    @Override
    public final void addText(String text) {
        com.bumptech.glide.d_2.k( this, text);
    }

    @Override
    public final SliderScope getElement() {
        return this.scope;
    }

    @Override
    public final ActionSink copy() {

        // The copy gets a new SliderScope built with 5 and 0 rather than sharing this one, so its
        // element is separate from this wrapper's.
        SliderScope scope = new SliderScope( 5, (byte) 0);

        return new ActionWrapper(scope);

    }

    @Override
    public final void putAction(String key, Function1 action) {
        com.bumptech.glide.d_2.i( this, key, action);
    }

}
