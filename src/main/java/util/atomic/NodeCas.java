package util.atomic;

import com.maticoo.sdk.video.guava.e;
import com.maticoo.sdk.video.guava.l;

import sun.misc.Unsafe;

public abstract class NodeCas {
    // Retries the swap until it succeeds or the field no longer holds the expected value.
    public static boolean compareAndSwapNode(Unsafe unsafe, l owner, long offset, e expected, e update) {
        while (!unsafe.compareAndSwapObject(owner, offset, expected, update)) {
            // Compares by reference, so an equal but distinct object counts as a change and
            // returns false.
            if (unsafe.getObject(owner, offset) != expected) {
                return false;
            }
        }
        return true;
    }
}
