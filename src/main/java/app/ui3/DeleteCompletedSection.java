package app.ui3;

import java.util.ArrayList;

/**
 * Section listing completed entries under a delete action.
 */
public final class DeleteCompletedSection extends FeedSectionAbstract {
    public final ArrayList entries;
    public final String deleteLabel;

    public DeleteCompletedSection(ArrayList errors) {
        this.entries = errors;
        // The label is built once from the entry count at construction.
        this.deleteLabel = androidx.compose.animation.b.o(errors.size(), "Удалить завершенные (", ")");
    }
}
