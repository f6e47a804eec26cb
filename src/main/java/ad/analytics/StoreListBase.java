package ad.analytics;

import java.util.ArrayList;

import ads2.AdPlacement;

import app.ads2.AdType;

import kotlinx.coroutines.flow.MutableStateFlow;

public abstract class StoreListBase {
    public final ArrayList items = new ArrayList();
    public final ArrayList results = new ArrayList();

    /**
     * Implemented by subclasses; ReloadStoresCoroutine appends its results to items.
     */
    /**
     * Tops the stock up to count ads: ReloadStoresCoroutine runs at once up to its end (it does not
     * suspend), so results holds this round's pending loads when preload returns.
     */
    public final void preload(int count, AdType type, AdPlacement placement) {
        kotlinx.coroutines.BuildersKt.launch(app.di.FileUtils.INSTANCE.appScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.UNDISPATCHED, new ReloadStoresCoroutine(this, count, type, placement, null));
    }

    public abstract MutableStateFlow<Object> buildFlow(kotlin.jvm.functions.Function0<kotlin.Unit> action, AdType f, AdPlacement c);
}
