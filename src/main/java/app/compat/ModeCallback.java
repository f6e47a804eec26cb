package app.compat;

import com.maticoo.sdk.video.exo.U0;
import com.maticoo.sdk.video.exo.r0_2;
import com.maticoo.sdk.video.exo.source.W;
import com.maticoo.sdk.video.exo.source.v;

/**
 * Adapts one callback to two targets: mode 0 forwards the period id and span unchanged, while any
 * other mode adds a null first argument for the three-parameter target.
 */
public final class ModeCallback implements v {
    public final int mode;
    public final Object target;

    public ModeCallback(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void a(com.maticoo.sdk.video.exo.source.a_2 mediaPeriodId, U0 span) {
        switch (mode) {
            case 0: {
                ((r0_2)target).a(mediaPeriodId, span);
                return;
            }
            default: {
                ((W)target).a(null, mediaPeriodId, span);
            }
        }
    }
}
