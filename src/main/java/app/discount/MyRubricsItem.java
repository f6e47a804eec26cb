/*
 * Section entry with a fixed title whose action sets the state flow it also stores to true when
 * invoked.
 */
package app.discount;

import java.util.List;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class MyRubricsItem extends SectionBase {
        public final String name;
        /**
         * The rubric list is stored as Object, so readers must cast it back to List.
         */
        public final Object rubrics;
        public final boolean isEnabled;
        public final app.bridge.AuthBridge filterState;
        public final MutableStateFlow stateFlow;

        public MyRubricsItem(String name, List rubrics, boolean isEnabled, app.bridge.AuthBridge filterState, MutableStateFlow stateFlow) {
            // Mode 0 is passed to the action, though either mode sets the flow the same way.
            super("Мои рубрики", new SetTrueAction(stateFlow, 0));
            this.name = name;
            this.rubrics = rubrics;
            this.isEnabled = isEnabled;
            this.filterState = filterState;
            this.stateFlow = stateFlow;
        }
    }
