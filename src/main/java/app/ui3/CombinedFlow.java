/*
 * A Flow whose behaviour depends on the constructor used. In mode 0, each DiscountListData from
 * the source is replaced by what the AuthBridge loads for it with the placement, and that result
 * is emitted downstream. In mode 1, the source and a second flow are joined by kotlinx combine
 * with the given transform. collect casts second and third back according to the mode, so they
 * must hold the types stored by the matching constructor.
 */
package app.ui3;

import ads2.AdPlacement;
import discount.DiscountListData;
import app.bridge.AuthBridge;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Mode 0 collects an adapter flow through a placement collector,
 * mode 1 combines two flows with a transform.
 */
public final class CombinedFlow implements Flow {
    public final int mode;
    public final Flow source;
    public final Object second;
    public final Object third;

    public CombinedFlow(Flow source, AdPlacement placement, AuthBridge bridge) {
        mode = 0;
        this.source = source;
        this.second = placement;
        this.third = bridge;
    }

    public CombinedFlow(Flow source, Flow other, Function3 transform) {
        mode = 1;
        this.source = source;
        this.second = other;
        // Only a SuspendLambda transform is accepted; any other Function3 fails this cast with a
        // ClassCastException.
        third = (SuspendLambda) transform;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        int mode = this.mode;
        Object unit = Unit.INSTANCE;
        Object third = this.third;
        Object second = this.second;
        Flow source = this.source;
        switch (mode) {
            case 0:
                {
                    // Each page the source emits is passed on as the rows the bridge loads from it.
                    Object result = source.collect(new FlowCollector() {
                        @Override
                        public Object emit(Object value, Continuation emitContinuation) {
                            return collector.emit(((AuthBridge) third).load((DiscountListData) value, (AdPlacement) second), emitContinuation);
                        }
                    }, continuation);
                    // COROUTINE_SUSPENDED is passed through so the caller suspends; any other
                    // result means collection has finished, and Unit is returned.
                    return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
                }
            // Any mode other than 0 takes this branch.
            default:
                {
                    Flow[] flows = {source, (Flow) second};
                    Object result = kotlinx.coroutines.flow.FlowKt.combine(flows[0], flows[1], (Function3) (SuspendLambda) third).collect(collector, continuation);
                    // As in mode 0, a suspended result is passed on unchanged, and a finished
                    // collection returns Unit.
                    return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
                }
        }
    }
}
