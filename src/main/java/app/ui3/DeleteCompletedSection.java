/*
 * Section holding basket discounts plus a Russian delete label ending in the list size, e.g.
 * "(3)".
 */
package app.ui3;

import app.adblock.db.BasketDiscount;
import java.util.ArrayList;

public final class DeleteCompletedSection extends FeedSectionAbstract {
    public final ArrayList<BasketDiscount> entries;
    public final String deleteLabel;

    public DeleteCompletedSection(ArrayList<BasketDiscount> errors) {
        this.entries = errors;
        // The count is taken once here; later changes to the list leave the label unchanged.
        this.deleteLabel = "Удалить завершенные (" + errors.size() + ")";
    }
}
