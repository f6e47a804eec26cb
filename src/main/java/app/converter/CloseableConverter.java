/*
 * Converter that closes the given value when it is not null and returns null in every case.
 */
package app.converter;

import yj.q0_2;

public final class CloseableConverter implements ResponseConverter {

    @Override
    public Object convert(Object audioCapabilities) {
        return convert((q0_2) audioCapabilities);
    }

    public Void convert(q0_2 audioCapabilities) {
        if (audioCapabilities != null) {
            audioCapabilities.close();
        }
        return null;
    }
}
