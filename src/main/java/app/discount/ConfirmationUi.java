/*
 * Holds the action to run when a fixed confirmation prompt is accepted, plus one static shared
 * flow on which instances are published. The prompt and button texts appear only as constants
 * inside toString.
 */
package app.discount;

import app.cards.ShopFavoriteAction;

public final class ConfirmationUi {
    public final ShopFavoriteAction onConfirm;

    /**
     * With no replay and no extra buffer, emit suspends until every current subscriber has taken
     * the value; with no subscribers the value is dropped.
     */
    public static final kotlinx.coroutines.flow.MutableSharedFlow<ConfirmationUi> events = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);

    public ConfirmationUi(ShopFavoriteAction onConfirm) {
        this.onConfirm = onConfirm;
    }

    @Override
    public final boolean equals(Object other) {
        // Equality rests only on onConfirm, and the same instance returns true at once; the hash
        // likewise mixes only onConfirm with a constant.
        if (this != other) {
            if (!(other instanceof ConfirmationUi)) {
                return false;
            }
            ConfirmationUi notifMyShopsVm = (ConfirmationUi) other;
            boolean result = this.onConfirm.equals(notifMyShopsVm.onConfirm);
            if (!result) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.onConfirm.hashCode() + 921298417;
    }

    @Override
    public final String toString() {
        String str = "ConfirmationUi(message=Удалить из \"Мои магазины\" и выключить уведомления о новых акциях." + ", buttonText=" + "Удалить" + ", onConfirm=" + this.onConfirm + ")";
        return str;
    }
}
