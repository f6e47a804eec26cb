/*
 * Base for sections: a display title and a no-argument action supplied by each subclass.
 */
package app.discount;

public abstract class SectionBase {
        public final String title;
        public final kotlin.jvm.functions.Function0 action;

        public SectionBase(String title, kotlin.jvm.functions.Function0 action) {
            this.title = title;
            this.action = action;
        }
    }
