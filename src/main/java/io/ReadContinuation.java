/*
 * Continuation frame that holds a reader, a decoder and the last result across suspensions; on
 * resume it sets the top bit of labelState and calls c.s from com.bumptech.glide with four nulls
 * and this frame.
 */
package io;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import io.ktor.utils.io.t;
import decoding.DecodeInfo;
import kotlin.coroutines.Continuation;

public final class ReadContinuation extends ContinuationImpl {

    public t reader;

    public DecodeInfo decoder;

    public Object result;

    public int labelState;

    public ReadContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelState |= Integer.MIN_VALUE;
        return com.bumptech.glide.c.s(null, null, null, null, this);
    }

}
