package app.user;

import serial.KSerializerType;

public final class AdLimitCompanion {
    /**
     * Returns the shared ProcAppLinkApiResponseSerializer instance and builds no serializer of its
     * own.
     */
    public final KSerializerType serializer() {
        return ProcAppLinkApiResponseSerializer.INSTANCE;
    }
}
