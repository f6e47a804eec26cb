package notification;

import serialization.KSerializerType;

public final class StateSerializerProvider {

    public final KSerializerType serializer() {

        // Always returns the same shared singleton and never builds a new serializer.
        return NotificationsSerializer.INSTANCE;

    }

}
