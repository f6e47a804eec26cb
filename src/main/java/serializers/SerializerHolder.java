/*
 * serializer() returns OnboardingInfoSerializer.INSTANCE, the same object on every call.
 */
package serializers;

public final class SerializerHolder {

    public final qj.c serializer() {
        return OnboardingInfoSerializer.INSTANCE;
    }

}
