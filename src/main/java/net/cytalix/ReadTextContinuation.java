/*
 * Carries the state of a suspended ResponseReader.readText call, keeping the charset, serializer,
 * channel and response across the suspension. On resume it stores the result, flags the label and
 * calls readText again with itself as the continuation.
 */
package net.cytalix;

import io.ktor.utils.io.t;
import java.nio.charset.Charset;
import response.ResponseInfo;
import kotlinx.serialization.KSerializer;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadTextContinuation extends ContinuationImpl {
    public Charset charset;
    public KSerializer body;
    public t channel;
    public ResponseInfo response;
    public Object result;
    public final ResponseReader owner;

    /**
     * Setting the sign bit keeps the low bits, so a label of 1 becomes 1 | Integer.MIN_VALUE and
     * still records step 1.
     */
    public int label;

    public ReadTextContinuation(ResponseReader owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // flag the label as resumed before re-entering the suspended call
        this.label = this.label | Integer.MIN_VALUE;
        return this.owner.readText(null, null, null, this);
    }
}
