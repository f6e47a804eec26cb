/*
 * Continuation frame for DividerFgContent.loadList: on resumption it records the result and calls
 * loadList again with itself. The parent must be a ContinuationImpl.
 */
package app.adblock.db;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepoListContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final DividerFgContent content;

    public RepoListContinuation(DividerFgContent audioSink, ContinuationImpl audioCapabilities) {
        super(audioCapabilities);
        this.content = audioSink;
    }

    @Override
    public final Object invokeSuspend(Object audioCapabilities) {
        this.result = audioCapabilities;
        // Flags the call as a resumption of this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.content.loadList(this);
    }
}
