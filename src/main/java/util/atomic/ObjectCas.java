package util.atomic;

import com.maticoo.sdk.video.guava.l;

import sun.misc.Unsafe;

public abstract class ObjectCas {
    // Retries the swap until it succeeds or the field no longer holds the expected value.
    public static boolean compareAndSwapObject(Unsafe unsafe, l owner, long offset, Object expected, Object update) {
        // A failed swap while the field is unchanged is retried, so false only means another value
        // is present.
        while (!unsafe.compareAndSwapObject(owner, offset, expected, update)) {
            if (unsafe.getObject(owner, offset) != expected) {
                return false;
            }
        }
        return true;
    }
}
