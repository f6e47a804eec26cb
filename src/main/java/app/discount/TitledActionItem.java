package app.discount;

public final class TitledActionItem extends SectionBase {
    /**
     * Passes the title and action to SectionBase unchanged.
     */
    public TitledActionItem(String title, ki.a_2 action) {
        super(title, action);
    }
}
