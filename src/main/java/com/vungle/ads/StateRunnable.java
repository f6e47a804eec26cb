/*
 * Wraps one owner and an opcode so that run calls one of six static methods on a0_2$a with that
 * owner. Opcodes 0 to 4 each pick a fixed method, and any other value falls through to d.
 */
package com.vungle.ads;

public final class StateRunnable implements Runnable {

    public final a0_2 owner;
    public final int opcode;

    public StateRunnable(a0_2 adController, int opcode) {
        this.opcode = opcode;
        this.owner = adController;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 0:
                a0_2$a.g(owner);
                return;
            case 1:
                a0_2$a.e(owner);
                return;
            case 2:
                a0_2$a.c(owner);
                return;
            case 3:
                a0_2$a.a(owner);
                return;
            case 4:
                a0_2$a.f(owner);
                return;
            default:
                a0_2$a.d(owner);
        }
    }
}
