/*
 * Tops the owner's ad-flow list up to count entries in a single pass and never suspends. It first
 * clears owner.results, so afterwards that list holds only this run's deferreds. For each missing
 * slot it creates a CompletableDeferred, adds it to results, and appends the flow from
 * owner.buildFlow, which is linked to that deferred through a DeferredCallback.
 */
package ad.analytics;

import java.util.ArrayList;

import ads2.AdPlacement;

import app.ads2.AdType;

import app.di.FileUtils;

import callbacks.DeferredCallback;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ReloadStoresCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int count;
    public final AdType query;
    public final AdPlacement region;
    public final StoreListBase owner;

    public ReloadStoresCoroutine(StoreListBase t1, int t2,
                                 AdType t3, AdPlacement t4, Continuation t5) {
        super(2, t5);
        this.owner = t1;
        this.count = t2;
        this.query = t3;;
        this.region = t4;
    }

    /**
     * Builds a fresh instance bound to the new continuation with the same four captured values;
     * the scope argument is dropped.
     */
    @Override
    public final Continuation create(Object obj, Continuation yVar) {
        return new ReloadStoresCoroutine(this.owner, this.count, this.query, this.region, yVar);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReloadStoresCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        ArrayList results = this.owner.results;
        results.clear();
        ArrayList itemz = this.owner.items;
        // The range is fixed before the loop, so growing items inside it does not change the
        // count. With 2 items and count 5 it runs three times; with count at or below the size it
        // runs zero times.
        kotlin.collections.IntIterator iterator = kotlin.ranges.RangesKt.until(itemz.size(), this.count).iterator();
        while (iterator.hasNext()) {
            iterator.nextInt();

            kotlinx.coroutines.CompletableDeferred shared = kotlinx.coroutines.CompletableDeferredKt.CompletableDeferred(null);

            results.add(shared);
            itemz.add(this.owner.buildFlow(new DeferredCallback(shared, 10), this.query, this.region));
        }
        return Unit.INSTANCE;
    }
}
