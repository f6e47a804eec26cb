/*
 * Hands out the shared ProcAppLinkApiResponseSerializer instance whenever a serializer is
 * requested.
 */
package app.user;

import kotlinx.serialization.KSerializer;

public final class AdLimitCompanion {
    public final KSerializer serializer() {
        return ProcAppLinkApiResponseSerializer.INSTANCE;
    }
}
