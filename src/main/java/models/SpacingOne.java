/*
 * Number field format over SpacingHolder.middleUnit whose superclass arguments follow the given
 * PaddingMode; equality and hash use only that mode.
 */
package models;

import format.NumberFieldFormat;

public final class SpacingOne extends NumberFieldFormat {

    public final PaddingMode spacing;

    @Override
    public int hashCode() {
        return this.spacing.hashCode();
    }

    public SpacingOne(PaddingMode spacing) {

        // ZERO gives 2 and null; SPACE gives 1 and 2; any other mode gives 1 and null.
        super(SpacingHolder.middleUnit, spacing == PaddingMode.ZERO ? 2 : 1, spacing == PaddingMode.SPACE ? Integer.valueOf(2) : null);

        this.spacing = spacing;

    }

    @Override
    public boolean equals(Object other) {

        if (other instanceof SpacingOne) {

            PaddingMode otherSpacing = ((SpacingOne)other).spacing;
            PaddingMode ownSpacing = this.spacing;

            if (ownSpacing == otherSpacing) {
                return true;
            }

        }

        return false;

    }

}
