/*
 * Holds the basket list that serves as the basket view model's state. Equality, hash and text
 * depend on the list alone, so a state flow treats two states with equal lists as the same value.
 * The list must not be null, because equals and hashCode call it directly.
 */
package app.ui3;

import java.util.ArrayList;

public final class BasketState2 {
    public final ArrayList basketCustomDbList;

    public BasketState2(ArrayList basketCustomDbList) {
        this.basketCustomDbList = basketCustomDbList;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BasketState2) {
                BasketState2 state = (BasketState2) other;
                if (basketCustomDbList.equals(state.basketCustomDbList)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return basketCustomDbList.hashCode();
    }

    @Override
    public final String toString() {
        return "State(basketCustomDbList=" + basketCustomDbList + ")";
    }
}
