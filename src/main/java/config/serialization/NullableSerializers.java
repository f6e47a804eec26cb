/*
 * Returns the static serializer held in StringSerializers.serializer, the same instance on every
 * call.
 */
package config.serialization;

import kotlinx.serialization.KSerializer;

public final class NullableSerializers {

    public final KSerializer serializer() {
        return StringSerializers.serializer;
    }

}
