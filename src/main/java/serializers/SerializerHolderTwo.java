/*
 * serializer() returns InfoItemSerializer.INSTANCE, the same object on every call.
 */
package serializers;

public final class SerializerHolderTwo {

    public final qj.c serializer() {
        return InfoItemSerializer.INSTANCE;
    }

}
