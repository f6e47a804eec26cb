package config.serialization;

import serialization.KSerializerType;

public final class ListSerializers {

    public final KSerializerType serializer() {
        // Returns the shared IntSerializers instance on every call.
        return IntSerializers.serializer;
    }

}
