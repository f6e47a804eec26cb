/*
 * Forwards MediaCodec frame-rendered callbacks to one of four renderer objects, selected by kind,
 * together with a captured argument. Target and argument are held as Object and are cast only when
 * a frame is reported.
 */
package ads.callback;

import android.media.MediaCodec;

import com.maticoo.sdk.video.exo.mediacodec.F;
import com.yandex.mobile.ads.impl.de1;
import com.yandex.mobile.ads.impl.dy2;
import com.yandex.mobile.ads.impl.wi_2;

public final class FrameRenderedDispatcher implements android.media.MediaCodec.OnFrameRenderedListener {
    public final int kind;
    public final Object target;
    public final Object argument;

    public FrameRenderedDispatcher(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // android.media.MediaCodec.OnFrameRenderedListener
    public final void onFrameRendered(MediaCodec codec, long presentationTimeUs, long nanoTime) {
        // Kinds 0 and 1 expect a de1 argument with a dy2 or wi_2 target. Kind 2 and every other
        // value expect the mediacodec m argument with an F or b target. A wrong pairing of kind,
        // target and argument throws ClassCastException when the codec reports a frame.
        switch (this.kind) {
            case 0:
                ((dy2) this.target).a((de1) this.argument, codec, presentationTimeUs, nanoTime);
                return;
            case 1:
                ((wi_2) this.target).a((de1) this.argument, codec, presentationTimeUs, nanoTime);
                return;
            case 2:
                ((F) this.target).a((com.maticoo.sdk.video.exo.mediacodec.m) this.argument, codec, presentationTimeUs, nanoTime);
                return;
            default:
                ((com.maticoo.sdk.video.exo.mediacodec.b) this.target).a((com.maticoo.sdk.video.exo.mediacodec.m) this.argument, codec, presentationTimeUs, nanoTime);
                return;
        }
    }
}
