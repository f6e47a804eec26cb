/*
 * Holds an InstantParser and an AddCardData together in final fields that only the constructor
 * assigns.
 */
package norsara;

import app.discount.InstantParser;
import app.report.AddCardData;

public final class StatePair {
    public final AddCardData config;
    public final InstantParser state;

    public StatePair(InstantParser instantParser, AddCardData addCardData) {
        this.state = instantParser;
        this.config = addCardData;
    }
}
