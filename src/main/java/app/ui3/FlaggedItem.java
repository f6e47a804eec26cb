/*
 * Immutable pairing of a Rubric3Ui with a boolean flag, both set at construction.
 */
package app.ui3;

import app.discount.Rubric3Ui;

public final class FlaggedItem {
    public final boolean flagged;
    public final Rubric3Ui item;

    public FlaggedItem(boolean z, Rubric3Ui rubric3Ui) {
        this.flagged = z;
        this.item = rubric3Ui;
    }
}
