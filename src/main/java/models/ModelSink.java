/*
 * Sink that collects format elements into one SliderScope and also takes text and actions. Text,
 * action runs and action registration go to helpers in com.bumptech.glide.d_2, with this sink as
 * the target. Encoder and decoder setup go to the UTF-8 installers in AppHelpersKt. Each method's
 * two mode branches do the same work, so mode only shows in results through copy.
 */
package models;

import format.FormatElement;
import kotlin.jvm.functions.Function1;
import app.resource.SliderScope;
import app.core.AppHelpersKt;

public final class ModelSink implements ActionSink, ElementSink, ElementHandler {

    /**
     * Any value other than 0 takes the default branch in every switch below.
     */
    public final int mode;

    public final SliderScope scope;

    public ModelSink(SliderScope scope, int mode) {
        this.mode = mode;
        this.scope = scope;
    }

    @Override
    public final void runActions(Function1[] functions, Function1 callback) {

        switch (this.mode) {

            case 0: {

                // Both branches pass this sink, the functions and the callback unchanged to d_2.h.
                com.bumptech.glide.d_2.h(this, functions, callback);

                break;

            }

            default: {

                ModelSink sink = this;
                Function1[] actions = functions;
                com.bumptech.glide.d_2.h(sink, actions, callback);

            }

        }

    }

    @Override
    public final void addText(String text) {

        switch (this.mode) {

            case 0: {

                com.bumptech.glide.d_2.k(this, text);

                break;

            }

            default: {

                ModelSink sink = this;
                com.bumptech.glide.d_2.k(sink, text);

            }

        }

    }

    @Override
    public final void installEncoder() {

        PaddingMode value;

        switch (this.mode) {

            case 0: {

                value = PaddingMode.ZERO;
                // Hands this sink to the UTF-8 encoder installer; the same call runs whatever the
                // mode.
                AppHelpersKt.installUtf8Encoder(this);

                break;

            }

            default: {

                value = PaddingMode.ZERO;
                AppHelpersKt.installUtf8Encoder(this);

            }

        }

    }

    @Override
    public final SliderScope getElement() {

        switch (this.mode) {

            case 0: {

                return this.scope;

            }

            default: {

                SliderScope elem = this.scope;

                return elem;

            }

        }

    }

    @Override
    public final void installDecoder() {

        PaddingMode value;

        switch (this.mode) {

            case 0: {

                value = PaddingMode.ZERO;
                // Same pattern for decoding: this sink goes to the UTF-8 decoder installer in both
                // branches.
                AppHelpersKt.installUtf8Decoder(this);

                break;

            }

            default: {

                value = PaddingMode.ZERO;
                AppHelpersKt.installUtf8Decoder(this);

            }

        }

    }

    @Override
    public final ActionSink copy() {

        switch (this.mode) {

            case 0: {

                // A copy gets a new SliderScope built with 5 and 0, so elements added through the
                // copy go to that new scope, not to this one.
                return new ModelSink(new SliderScope(5, (byte) 0), 0);

            }

            default: {

                // Any nonzero mode becomes 1 in the copy; a sink made with mode 7 copies to one
                // with mode 1.
                ModelSink result = new ModelSink(new SliderScope(5, (byte) 0), 1);

                return result;

            }

        }

    }

    /**
     * addNone ignores mode and appends a fresh SpacingNone wrapped in a FormatElement. SpacingNone
     * instances compare equal by their fixed ZERO spacing, so all of them equal one another.
     */
    @Override
    public void addNone() {

        PaddingMode spacing = PaddingMode.ZERO;

        FormatElement spacingNone = new FormatElement(new SpacingNone());

        this.scope.add((FormatElement) spacingNone);

    }

    @Override
    public final void addElement(FormatElement elem) {

        switch (this.mode) {

            case 0: {

                this.scope.add((FormatElement) elem);

                break;

            }

            default: {

                this.scope.add((FormatElement) elem);

            }

        }

    }

    @Override
    public final void putAction(String key, Function1 action) {

        switch (this.mode) {

            case 0: {

                ModelSink sink = this;

                // Both branches forward the key and the action unchanged to d_2.i, with this sink
                // as the target.
                com.bumptech.glide.d_2.i(sink, key, action);

                break;

            }

            default: {

                ModelSink obj = this;
                String str = key;
                Function1 fn = action;

                com.bumptech.glide.d_2.i(obj, str, fn);

            }

        }

    }

}
