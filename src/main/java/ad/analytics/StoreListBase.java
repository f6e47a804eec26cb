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
    public abstract MutableStateFlow buildFlow(kotlin.jvm.functions.Function0 action, AdType f, AdPlacement c);
}
