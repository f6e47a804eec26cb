/*
 * Returns the single NotificationFallbackApiResponseSerializer instance for kotlinx.serialization
 * use.
 */
package notification;

import kotlinx.serialization.KSerializer;

public final class SettingsSerializerProvider {

    public final KSerializer serializer() {

        return NotificationFallbackApiResponseSerializer.INSTANCE;

    }

}
