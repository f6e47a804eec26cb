/*
 * No-argument action that calls a captured callback with data from a ShowCardItem, choosing what
 * to pass by mode; it always returns Unit.
 */
package norsara;

import app.report.ShowCardItem;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class CallbackInvoker implements Function0 {
    public final Function1 $callback;
    public final ShowCardItem $ko;
    public final int mode;

    public CallbackInvoker(Function1 function1, ShowCardItem showCardItem, int i) {
        this.mode = i;
        this.$callback = function1;
        this.$ko = showCardItem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                Function1 callback = this.$callback;
                // Only mode 0 accepts a null callback, and it passes the card's deleteApi. Modes 1
                // and above call the callback without a check.
                if (callback != null) {
                    callback.invoke(this.$ko.card.deleteApi);
                    break;
                }
                break;
            // Mode 1 and any other mode both pass the whole card; a null callback throws
            // NullPointerException there.
            case 1:
                ShowCardItem showCardItem = this.$ko;
                this.$callback.invoke(showCardItem.card);
                break;
            default:
                ShowCardItem showCardItem2 = this.$ko;
                this.$callback.invoke(showCardItem2.card);
                break;
        }
        return unit;
    }
}
