/*
 * Flow that adapts a FlowAdapter source. Collecting it wraps the downstream collector in a
 * ChunkedCollector, passing along the stored charset, decoder and reader, and lets the source
 * collect into that wrapper. The mode field only picks the wrapper's last constructor argument;
 * every other value goes through unchanged.
 */
package io;

import app.ui.FlowAdapter;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import io.ktor.utils.io.t;
import java.nio.charset.Charset;
import decoding.DecodeInfo;
import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;

public final class ChunkedFlow implements Flow {

    public final int mode;

    public final FlowAdapter source;

    public final Charset charset;

    public final DecodeInfo decoder;

    public final t reader;

    public ChunkedFlow(FlowAdapter source, Charset charset, DecodeInfo decoder, t reader, int mode) {
        this.mode = mode;
        this.source = source;
        this.charset = charset;
        this.decoder = decoder;
        this.reader = reader;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {

        // Mode 0 passes 0 to ChunkedCollector; any other mode, such as 3 or -1, falls to the
        // default branch and passes 1.
        switch (this.mode) {

            case 0: {

                ChunkedCollector chunked = new ChunkedCollector(collector, this.charset, this.decoder, this.reader, 0);
                Object collected = this.source.collect(chunked, continuation);

                // COROUTINE_SUSPENDED must be returned as is so the caller suspends; any other
                // result means the source finished and is reported as Unit.
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;

            }

            default: {

                ChunkedCollector chunked = new ChunkedCollector(collector, this.charset, this.decoder, this.reader, 1);
                Object collected = this.source.collect(chunked, continuation);

                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;

            }

        }

    }

}
