/*
 * Stateless value: every instance equals every other, so the hash is a fixed constant and toString
 * returns fixed text.
 */
package app.ui3;

public final class LoadingUi {
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof LoadingUi);
    }

    public final int hashCode() {
        return -1835391338;
    }

    public final String toString() {
        return "LoadingUi(basketText=" + "Список покупок" + ", cardsText=" + "Бонусные карты" + ")";
    }
}
