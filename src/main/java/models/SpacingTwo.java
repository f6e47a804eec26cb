/*
 * Number field format over SpacingHolder.smallUnit; the PaddingMode passed in picks the superclass
 * arguments and is the only input to equals and hashCode.
 */
package models;

import format.NumberFieldFormat;

public final class SpacingTwo extends NumberFieldFormat {

    public final PaddingMode spacing;

    @Override
    public int hashCode() {
        return this.spacing.hashCode();
    }

    public SpacingTwo(PaddingMode spacing) {

        // For example, SPACE yields 1 and Integer 2, ZERO yields 2 and null, and any other mode
        // yields 1 and null.
        super(SpacingHolder.smallUnit, spacing == PaddingMode.ZERO ? 2 : 1, spacing == PaddingMode.SPACE ? Integer.valueOf(2) : null);

        this.spacing = spacing;

    }

    @Override
    public boolean equals(Object other) {

        if (other instanceof SpacingTwo) {

            PaddingMode otherSpacing = ((SpacingTwo)other).spacing;
            PaddingMode ownSpacing = this.spacing;

            if (ownSpacing == otherSpacing) {
                return true;
            }

        }

        return false;

    }

}
