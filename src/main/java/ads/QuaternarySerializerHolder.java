/*
 * Supplies the single PartnerDataSerializer instance whenever serializer() is called.
 */
package ads;

import kotlinx.serialization.KSerializer;

public final class QuaternarySerializerHolder {
    public final KSerializer serializer() {
        return PartnerDataSerializer.INSTANCE;
    }
}
