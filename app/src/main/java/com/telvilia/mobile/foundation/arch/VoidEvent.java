/*
 * One-shot flag: consume returns false on its first call and true on every later call.
 */
package com.telvilia.mobile.foundation.arch;

public final class VoidEvent {
    private boolean triggered;

    public final boolean consume() {
        boolean triggered = this.triggered;
        if (triggered) {
            return true;
        }
        this.triggered = true;
        return false;
    }
}
