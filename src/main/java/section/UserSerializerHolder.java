/*
 * Returns the shared SectionsListApiResponseSerializer instance each time serializer() is called.
 */
package section;

public final class UserSerializerHolder {

    public final qj.c serializer() {
        return SectionsListApiResponseSerializer.INSTANCE;
    }
}
