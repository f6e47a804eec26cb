/*
 * Replays an event carrying an int and a boolean to each df_2 listener through one of three x80
 * notifiers, with kind picking which one.
 */
package ads.callback;

import com.yandex.mobile.ads.impl.bf_2;
import com.yandex.mobile.ads.impl.df_2;
import com.yandex.mobile.ads.impl.x80;
import com.yandex.mobile.ads.impl.y91;

public final class FlagEventConsumer implements y91 {
    public final int kind;
    public final bf_2 target;
    public final int value;
    public final boolean flag;

    /**
     * This constructor fixes kind at 2, so invoke always takes the default branch, which passes
     * value before flag.
     */
    public FlagEventConsumer(int value, bf_2 target, boolean flag) {
        this.kind = 2;
        this.target = target;
        this.value = value;
        this.flag = flag;
    }

    public FlagEventConsumer(bf_2 target, boolean flag, int value, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
        this.value = value;
    }

    @Override // com.yandex.mobile.ads.impl.y91
    public final void invoke(Object listener) {
        // Kinds 0 and 1 pass flag before value to a and b. The default passes value first to a
        // different overload of a, so the argument order decides which overload is bound.
        switch (this.kind) {
            case 0:
                x80.a(this.target, this.flag, this.value, (df_2) listener);
                return;
            case 1:
                x80.b(this.target, this.flag, this.value, (df_2) listener);
                return;
            default:
                x80.a(this.target, this.value, this.flag, (df_2) listener);
                return;
        }
    }
}
