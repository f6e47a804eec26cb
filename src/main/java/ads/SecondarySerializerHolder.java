/*
 * Supplies the single BannerDataSerializer instance whenever serializer() is called.
 */
package ads;

import kotlinx.serialization.KSerializer;

public final class SecondarySerializerHolder {
    public final KSerializer serializer() {
        return BannerDataSerializer.INSTANCE;
    }
}
