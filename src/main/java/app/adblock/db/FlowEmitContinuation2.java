/*
 * Continuation for a suspended emit on the held collector: when resumed it stores the outcome in
 * result, sets the top bit of label, and calls collector.emit again with a null value and itself.
 */
package app.adblock.db;

    public final class FlowEmitContinuation2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
        public Object result;
        public int label;
        public final d0.d_2 collector;

        public FlowEmitContinuation2(d0.d_2 collector, kotlin.coroutines.Continuation $completion) {
            super($completion);
            this.collector = collector;
        }

        
            @Override
        public final Object invokeSuspend(Object $result) {
            this.result = $result;
            // Marks the call as a resumption of the suspended emit
            this.label |= Integer.MIN_VALUE;
            return this.collector.emit(null, this);
        }
    }
