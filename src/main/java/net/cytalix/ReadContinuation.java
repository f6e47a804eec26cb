/*
 * Carries the state of a suspended ResponseReader.read call, including the headers, collector,
 * charset and response info it needs after resuming. On resume it flags the label and calls read
 * again, with null arguments and itself as the continuation.
 */
package net.cytalix;

import app.http2.HeadersBuilder;
import java.nio.charset.Charset;
import response.ResponseInfo;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadContinuation extends ContinuationImpl {
    public HeadersBuilder headers;
    public Object collector;
    public Charset charset;
    public ResponseInfo info;
    public Object result;
    public final ResponseReader owner;

    /**
     * Setting the sign bit keeps the step number: a label of 3 becomes 3 | Integer.MIN_VALUE.
     */
    public int label;

    public ReadContinuation(ResponseReader owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // flag the label as resumed before re-entering the suspended call
        this.label = this.label | Integer.MIN_VALUE;
        return this.owner.read(null, null, null, null, this);
    }
}
