package util.atomic;

import com.maticoo.sdk.video.guava.k_2;
import com.maticoo.sdk.video.guava.l;

import sun.misc.Unsafe;

public abstract class KeyCas {
    // Retries the swap until it succeeds or the field no longer holds the expected value.
    public static boolean compareAndSwapKey(Unsafe unsafe, l owner, long offset, k_2 expected, k_2 update) {
        while (!unsafe.compareAndSwapObject(owner, offset, expected, update)) {
            if (unsafe.getObject(owner, offset) != expected) {
                return false;
            }
        }
        // True means this call stored update; false means the field held something other than
        // expected.
        return true;
    }
}
