/*
 * Supplies the single MarketingBannersApiResponseSerializer instance whenever serializer() is
 * called.
 */
package ads;

import kotlinx.serialization.KSerializer;

public final class TertiarySerializerHolder {
    public final KSerializer serializer() {
        return MarketingBannersApiResponseSerializer.INSTANCE;
    }
}
