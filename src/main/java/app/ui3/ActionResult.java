/*
 * A list item that holds a single banner model, set once when it is built.
 */
package app.ui3;

import raldavia.model.TallaToUiModel;

public final class ActionResult extends ListItem {
    public final TallaToUiModel banner;

    public ActionResult(TallaToUiModel banner) {
        this.banner = banner;
    }
}
