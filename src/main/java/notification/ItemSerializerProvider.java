package notification;

import serialization.KSerializerType;

public final class ItemSerializerProvider {

    public final KSerializerType serializer() {

        // Always returns the same shared singleton and never builds a new serializer.
        return NotificationSerializer.INSTANCE;

    }

}
