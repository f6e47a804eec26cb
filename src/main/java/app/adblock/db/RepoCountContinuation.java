package app.adblock.db;

import bi.c;
import repo.Repository;

/**
 * Continuation for Repository.loadCount; resuming stores the result and re-enters loadCount with
 * this same object.
 */
public final class RepoCountContinuation extends c {

    public Object result;

    public int label;

    public final Repository repository;

    public RepoCountContinuation(Repository audioSink, c audioCapabilities) {
        super(audioCapabilities);
        this.repository = audioSink;
    }

    @Override
    public final Object invokeSuspend(Object audioCapabilities) {
        this.result = audioCapabilities;
        // Flags the call as a resumption of this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadCount(this);
    }
}
