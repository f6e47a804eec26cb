/*
 * Hands out the shared UserInfoSerializer instance whenever a serializer is requested.
 */
package app.user;

import kotlinx.serialization.KSerializer;

public final class BasketDiscountCompanion {
    public final KSerializer serializer() {
        return UserInfoSerializer.INSTANCE;
    }
}
