/*
 * Number field format over SpacingHolder.largeUnit; the given PaddingMode sets the superclass
 * arguments and alone decides equality and hash.
 */
package models;

import format.NumberFieldFormat;

public final class SpacingThree extends NumberFieldFormat {

    public final PaddingMode spacing;

    @Override
    public int hashCode() {
        return this.spacing.hashCode();
    }

    public SpacingThree(PaddingMode spacing) {

        // Mapping as for the middle unit: ZERO gives 2 and null, SPACE gives 1 and 2, and anything
        // else gives 1 and null.
        super(SpacingHolder.largeUnit, spacing == PaddingMode.ZERO ? 2 : 1, spacing == PaddingMode.SPACE ? Integer.valueOf(2) : null);

        this.spacing = spacing;

    }

    @Override
    public boolean equals(Object other) {

        if (other instanceof SpacingThree) {

            PaddingMode otherSpacing = ((SpacingThree)other).spacing;
            PaddingMode ownSpacing = this.spacing;

            if (ownSpacing == otherSpacing) {
                return true;
            }

        }

        return false;

    }

}
