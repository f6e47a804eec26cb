/*
 * Returns the shared NotificationSerializer instance on every call.
 */
package notification;

import kotlinx.serialization.KSerializer;

public final class ItemSerializerProvider {

    public final KSerializer serializer() {

        return NotificationSerializer.INSTANCE;

    }

}
