package notification;

import serialization.KSerializerType;

public final class SettingsSerializerProvider {

    public final KSerializerType serializer() {

        // Always returns the same shared singleton and never builds a new serializer.
        return NotificationFallbackApiResponseSerializer.INSTANCE;

    }

}
