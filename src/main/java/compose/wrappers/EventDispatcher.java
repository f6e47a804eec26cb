/*
 * Turns a no-argument click into an event. invoke hands a fixed event object, chosen by kind, to
 * the stored callback and returns Unit. Kinds 7 and 8 hand over null, and kind 2 also launches a
 * refresh after its event is sent.
 */
package compose.wrappers;

import app.ui3.FeedUtilsKt;
import app.ui3.CardsViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import recompose.RecomposeAction;

import kotlin.Unit;

import kotlinx.coroutines.flow.MutableStateFlow;

import actions.OpenCatalog;
import app.basket.ui.OpenBasket;
import app.invite.OpenInvite;
import app.invite.OpenInviteHelp;
import app.invite.OpenInviteLink;
import app.search.OpenSearch;

public final class EventDispatcher implements Function0 {

    /**
     * Mapping of kind to event: 0 OpenCatalog, 1 OpenInvite, 2 OpenInviteHelp, 3 OpenInviteLink, 4
     * and 5 RecomposeAction, 6 OpenSearch, 7 and 8 null, and any other value OpenBasket.
     */
    public final int kind;

    public final Function1 callback;

    public EventDispatcher(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke(OpenCatalog.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(OpenInvite.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke(OpenInviteHelp.INSTANCE);
                MutableStateFlow mutableStateFlow = CardsViewModel.Companion.getNullableFlagState();
                // This runs after the callback, so the help event is delivered before the refresh
                // is launched with true.
                FeedUtilsKt.launchRefresh(true);
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke(OpenInviteLink.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                this.callback.invoke(RecomposeAction.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                this.callback.invoke(RecomposeAction.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                this.callback.invoke(OpenSearch.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                // The callback must accept null, because kinds 7 and 8 send no event object.
                this.callback.invoke(null);
                return Unit.INSTANCE;
            case 8:
                this.callback.invoke(null);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(OpenBasket.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
