package app.discount;

/**
 * Title and action are set once at construction, and subclasses supply both.
 */
public abstract class SectionBase {
        public final String title;
        public final ki.a_2 action;

        public SectionBase(String title, ki.a_2 action) {
            this.title = title;
            this.action = action;
        }
    }
