/*
 * Immutable value pairing two lists, with equality, hash and text built from both in the same
 * order.
 */
package app.basket2;

import java.util.ArrayList;

public final class BasketImportModel {

    public final ArrayList discounts;

    public final ArrayList customs;

    public BasketImportModel(ArrayList discounts, ArrayList customs) {
        this.discounts = discounts;
        this.customs = customs;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BasketImportModel)) {
            return false;
        }
        BasketImportModel other = (BasketImportModel) obj;
        // Both lists are compared element by element in order; a null list here throws
        // NullPointerException.
        return this.discounts.equals(other.discounts) && this.customs.equals(other.customs);
    }

    @Override
    public int hashCode() {
        // Swapping the two lists usually changes the hash because only discounts is multiplied by
        // 31.
        return this.customs.hashCode() + this.discounts.hashCode() * 31;
    }

    @Override
    public String toString() {
        StringBuilder sb;
        sb = new StringBuilder("BasketImportModel(discounts=");
        sb.append(this.discounts);
        sb.append(", customs=");
        sb.append(this.customs);
        sb.append(')');
        return sb.toString();
    }

}
