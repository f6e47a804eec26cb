package app.discount;

import java.util.List;
import zi.v1_2;

public final class MyRubricsItem extends SectionBase {
        public final String name;
        /**
         * Declared as Object, although the constructor only accepts a List.
         */
        public final Object rubrics;
        public final boolean isEnabled;
        public final l7.g_2 filterState;
        public final v1_2 stateFlow;

        public MyRubricsItem(String name, List rubrics, boolean isEnabled, l7.g_2 filterState, v1_2 stateFlow) {
            // The title is fixed, and the action is a SetTrueAction bound to the same stateFlow
            // that this item keeps.
            super("Мои рубрики", new SetTrueAction(stateFlow, 0));
            this.name = name;
            this.rubrics = rubrics;
            this.isEnabled = isEnabled;
            this.filterState = filterState;
            this.stateFlow = stateFlow;
        }
    }
