/*
 * Number field format over BaseFieldSpecs.primary, with 2 as its second argument and no Integer.
 * Spacing is fixed at ZERO, and since equality and hash use only spacing, every SpacingNone equals
 * every other.
 */
package models;

import format.NumberFieldFormat;

public final class SpacingNone extends NumberFieldFormat {

    public final PaddingMode spacing;

    @Override
    public int hashCode() {
        return this.spacing.hashCode();
    }

    public SpacingNone() {

        super(BaseFieldSpecs.primary, 2, (Integer)null);

        this.spacing = PaddingMode.ZERO;

    }

    @Override
    public boolean equals(Object other) {

        if (other instanceof SpacingNone) {

            PaddingMode otherSpacing = ((SpacingNone)other).spacing;
            PaddingMode ownSpacing = this.spacing;

            if (ownSpacing == otherSpacing) {
                return true;
            }

        }

        return false;

    }

}
