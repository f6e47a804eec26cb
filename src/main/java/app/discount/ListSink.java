/*
 * Collector that sends each emitted list to one of two shared flows; two ready-made instances
 * cover both modes.
 */
package app.discount;

import java.util.List;

/**
 * Mode 0 forwards the list to CompanyUi2.companies. Any other mode wraps it in a ListUpdate
 * flagged true.
 */
public final class ListSink implements kotlinx.coroutines.flow.FlowCollector<Object> {
    public final int mode;
    /**
     * primarySink feeds the companies flow and secondarySink feeds the update flow.
     */
    public static final ListSink primarySink = new ListSink(0);
    public static final ListSink secondarySink = new ListSink(1);

    public ListSink(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation $completion) {
        switch (this.mode) {
            case 0:
                // The value must be a List, or the cast throws ClassCastException.
                CompanyUi2.companies.emit((List) value, $completion);
                break;
            default:
                ListUpdates.flow.emit(new ListUpdate(true, (List) value), $completion);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
