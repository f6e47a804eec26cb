/*
 * Returns the shared SectionSerializer instance each time serializer() is called.
 */
package section;

public final class CardSerializerHolder {

    public final qj.c serializer() {
        return SectionSerializer.INSTANCE;
    }
}
