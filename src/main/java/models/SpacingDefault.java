/*
 * Number field format over ElementFactories.defaultSpec, with 2 as its second argument and no
 * Integer. Its spacing is always ZERO, and equality and hash use only spacing, so any two
 * SpacingDefault instances are equal.
 */
package models;

import format.NumberFieldFormat;

public final class SpacingDefault extends NumberFieldFormat {

    public final PaddingMode spacing;

    @Override
    public int hashCode() {
        return this.spacing.hashCode();
    }

    public SpacingDefault() {

        super(ElementFactories.defaultSpec, 2, (Integer)null);

        this.spacing = PaddingMode.ZERO;

    }

    @Override
    public boolean equals(Object other) {

        if (other instanceof SpacingDefault) {

            PaddingMode otherSpacing = ((SpacingDefault)other).spacing;
            PaddingMode ownSpacing = this.spacing;

            if (ownSpacing == otherSpacing) {
                return true;
            }

        }

        return false;

    }

}
