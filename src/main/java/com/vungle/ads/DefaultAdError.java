/*
 * Builds its superclass with the fixed code 10034 and no other object values.
 */
package com.vungle.ads;

public final class DefaultAdError extends r1_2 {
    public DefaultAdError() {
        super(Integer.valueOf(10034), null, null, null, null, null, 62, null);
    }
}
