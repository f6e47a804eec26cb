/*
 * ListItem wrapping a single InstantParser value, held in the item field.
 */
package app.ui3;

import app.discount.InstantParser;

public final class ItemEvent extends ListItem {
    public final InstantParser item;

    public ItemEvent(InstantParser instantParser) {
        this.item = instantParser;
    }
}
