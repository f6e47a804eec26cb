/*
 * Hands out the shared CityApiModelSerializer singleton to callers that ask this holder.
 */
package app.city;

import kotlinx.serialization.KSerializer;

public final class ConfigSerializerHolder {

    public final KSerializer serializer() {
        return CityApiModelSerializer.INSTANCE;
    }
}
