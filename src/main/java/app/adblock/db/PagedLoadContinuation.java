/*
 * Continuation for a suspended PagedLoader.load call. On resumption it stores the outcome in
 * result, sets the top bit of label, and calls load on the held loader again with itself as the
 * only argument, returning whatever load returns.
 */
package app.adblock.db;

import paging.PagedLoader;

    public final class PagedLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
        public PageRequest request;
        public String key;
        public Object result;
        public int label;
        public final PagedLoader loader;

        public PagedLoadContinuation(PagedLoader loader, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
            super(completion);
            this.loader = loader;
        }

        
            @Override
        public final Object invokeSuspend(Object $result) {
            this.result = $result;
            // Marks the call as a resumption of the suspended load
            this.label |= Integer.MIN_VALUE;
            return this.loader.load(this);
        }
    }
