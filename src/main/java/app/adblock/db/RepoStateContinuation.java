/*
 * Continuation frame for Repository.loadState that records the resumed result and label, then
 * passes itself back into loadState. The constructor accepts only a ContinuationImpl as parent.
 */
package app.adblock.db;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import repo.Repository;

public final class RepoStateContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final Repository repository;

    public RepoStateContinuation(Repository audioSink, ContinuationImpl audioCapabilities) {
        super(audioCapabilities);
        this.repository = audioSink;
    }

    @Override
    public final Object invokeSuspend(Object audioCapabilities) {
        this.result = audioCapabilities;
        // Flags the call as a resumption of this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadState(this);
    }
}
