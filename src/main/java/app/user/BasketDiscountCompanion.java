package app.user;

import serial.KSerializerType;

public final class BasketDiscountCompanion {
    /**
     * Returns the shared UserInfoSerializer instance and builds no serializer of its own.
     */
    public final KSerializerType serializer() {
        return UserInfoSerializer.INSTANCE;
    }
}
