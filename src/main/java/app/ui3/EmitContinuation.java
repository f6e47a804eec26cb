package app.ui3;

import app.ui.EmittingCollector;
import bi.c;

public final class EmitContinuation extends c {
    public Object result;
    public int label;
    public final EmittingCollector this$0;

    public EmitContinuation(EmittingCollector emittingCollector, zh.c continuation) {
        super(continuation);
        this.this$0 = emittingCollector;
    }

    @Override // bi.c
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Resuming stores the value and re-enters EmittingCollector.emit with this object after
        // setting the top bit of label.
        return this.this$0.emit(null, this);
    }
}
