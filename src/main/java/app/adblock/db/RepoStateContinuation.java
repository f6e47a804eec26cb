package app.adblock.db;

import bi.c;
import repo.Repository;

/**
 * Continuation for Repository.loadState; resuming stores the result and re-enters loadState with
 * this same object.
 */
public final class RepoStateContinuation extends c {

    public Object result;

    public int label;

    public final Repository repository;

    public RepoStateContinuation(Repository audioSink, c audioCapabilities) {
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
