package config.serialization;

import serialization.KSerializerType;

public final class NullableSerializers {

    public final KSerializerType serializer() {
        // Returns the shared StringSerializers instance on every call.
        return StringSerializers.serializer;
    }

}
