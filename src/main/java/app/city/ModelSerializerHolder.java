/*
 * Hands out the shared CitiesApiResponseSerializer singleton to callers that ask this holder.
 */
package app.city;

import kotlinx.serialization.KSerializer;

public final class ModelSerializerHolder {

    public final KSerializer serializer() {
        return CitiesApiResponseSerializer.INSTANCE;
    }
}
