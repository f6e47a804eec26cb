/*
 * Function0 that launches one of two coroutines on the held ContentUpdater when invoked. The type
 * code given at construction picks which one, and both branches return Unit.
 */
package app.ui3;

import app.di.FileUtils;
import app.messaging.MessageUtils;

public final class ActionRunnable implements kotlin.jvm.functions.Function0 {
    public final int type;
    public final ContentUpdater updater;

    public ActionRunnable(ContentUpdater contentUpdater, int i) {
        this.type = i;
        this.updater = contentUpdater;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Type 0 runs ForEachItemSuspend in a fresh scope from FileUtils.newScope. Any other value
        // runs ViewFactory through launchInAppScope.
        switch (this.type) {
            case 0:
                MessageUtils.launchInScope(FileUtils.newScope(), new ForEachItemSuspend(this.updater, null));
                return kotlin.Unit.INSTANCE;
            default:
                ContentUpdater contentUpdater = this.updater;
                MessageUtils.launchInAppScope(new ViewFactory(contentUpdater, null));
                return kotlin.Unit.INSTANCE;
        }
    }
}
