/*
 * Section whose caller-given title and no-argument action are handed straight to SectionBase.
 */
package app.discount;

public final class TitledActionItem extends SectionBase {
    public TitledActionItem(String title, kotlin.jvm.functions.Function0 action) {
        super(title, action);
    }
}
