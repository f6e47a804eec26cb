/*
 * Returns the static serializer held in IntSerializers.serializer, the same instance on every
 * call.
 */
package config.serialization;

import kotlinx.serialization.KSerializer;

public final class ListSerializers {

    public final KSerializer serializer() {
        return IntSerializers.serializer;
    }

}
