/*
 * One Function1 class stands in for several small callbacks. The kind passed to the constructor
 * picks which branch invoke runs, and receiver holds the object that branch acts on. Callers must
 * pair each kind with a receiver of the matching type, or the cast throws ClassCastException. The
 * branches cover list lookups, starting an ad load for a discounts list item, disposing a handle,
 * cancelling a job or an HTTP call, and resuming a continuation.
 */
package feature.debugmenu;

import kotlinx.coroutines.CoroutineScope;
import app.messaging.MessageUtils;
import app.ui3.BridgeViewModel;
import app.ui3.DiscountsState;
import app.ui3.LoadYandexAdAction;
import app.ui3.UiAction;
import app.ui3.YaBannerItem;

import app.bridge.AuthBridge;

import okhttp3.Call;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.DisposableHandle;

public final class ActionCallback implements Function1 {
    public final int kind;
    public final Object receiver;

    public ActionCallback(Object obj, int i) {
        this.kind = i;
        this.receiver = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 5 only index the receiver list and return null; an index outside the
                // list makes get throw.
                int intValue = ((Number) obj).intValue();
                ((List) this.receiver).get(intValue);
                return null;
            case 1:
                int intValue2 = ((Number) obj).intValue();
                BridgeViewModel bridgeViewModel = (BridgeViewModel) this.receiver;
                // getOrNull yields null for an out-of-range index, and null fails the instanceof
                // test, so a stale index does nothing.
                Object uiAction = CollectionsKt.getOrNull(((DiscountsState) bridgeViewModel.getState().getValue()).getDiscountsListItems(), intValue2);
                if (uiAction instanceof YaBannerItem) {
                    YaBannerItem yandexAdItem = (YaBannerItem) uiAction;
                    yandexAdItem.getClass();
                    // Items that are already loading are skipped, so repeated calls do not launch
                    // parallel loads for the same banner.
                    if (!yandexAdItem.isLoading) {
                        AuthBridge bridge = bridgeViewModel.bridge;
                        // The fresh scope is both the launch target and an argument to the action
                        // itself.
                        CoroutineScope scope = bridgeViewModel.newJob();
                        MessageUtils.launchInScope(scope, new LoadYandexAdAction(yandexAdItem, bridge, scope, null));
                    }
                }
                return Unit.INSTANCE;
            case 2:
                ((DisposableHandle) this.receiver).dispose();
                return Unit.INSTANCE;
            case 3:
                Throwable th = (Throwable) obj;
                // A null throwable means normal completion, so the job is cancelled only when a
                // failure is reported, and the cancellation keeps that failure's message.
                if (th != null) {
                    ((Job) this.receiver).cancel(new CancellationException(th.getMessage()));
                }
                return Unit.INSTANCE;
            case 4:
                ((Call) this.receiver).cancel();
                return Unit.INSTANCE;
            case 5:
                int intValue3 = ((Number) obj).intValue();
                ((ArrayList) this.receiver).get(intValue3);
                return null;
            default:
                Unit unit = Unit.INSTANCE;
                ((Continuation) this.receiver).resumeWith(unit);
                return unit;
        }
    }
}
