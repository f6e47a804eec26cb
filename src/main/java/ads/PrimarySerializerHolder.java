/*
 * Supplies the single AdBlockSerializer instance whenever serializer() is called.
 */
package ads;

import kotlinx.serialization.KSerializer;

public final class PrimarySerializerHolder {
    public final KSerializer serializer() {
        return AdBlockSerializer.INSTANCE;
    }
}
