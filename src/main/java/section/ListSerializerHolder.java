/*
 * Returns the shared SectionDataSerializer instance each time serializer() is called.
 */
package section;

public final class ListSerializerHolder {
    public final qj.c serializer() {
        return SectionDataSerializer.INSTANCE;
    }
}
