/*
 * Builds two display texts from two counts, total and my; equality, hash and toString use only the
 * two counts.
 */
package app.discount;

public final class SimilarMetaUi {
    public final int total;

    public final int my;

    public final String cheaperText;

    public final String myText;

    public SimilarMetaUi(int total, int my) {
        this.total = total;
        this.my = my;
        // cheaperText is always built, even when total is 0.
        this.cheaperText = total + " дешевле";
        // myText is null unless my is positive: my 0 gives null, while my 3 gives "3" followed by
        // the fixed suffix.
        this.myText = my > 0 ? my + " в моих" : null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SimilarMetaUi)) {
            return false;
        }
        SimilarMetaUi that = (SimilarMetaUi) other;
        if (this.total != that.total) {
            return false;
        }
        if (this.my != that.my) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.my) + ((Integer.hashCode(this.total) * 31));
    }

    @Override
    public final String toString() {
        String str = "SimilarMetaUi(total=" + this.total + ", my=" + this.my + ")";
        return str;
    }
}
