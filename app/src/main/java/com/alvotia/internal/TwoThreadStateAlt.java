/*
 * Singleton IndexedBase instance constructed with the value 2.
 */
package com.alvotia.internal;

public final class TwoThreadStateAlt extends IndexedBase {
    public static final TwoThreadStateAlt INSTANCE = new TwoThreadStateAlt();

    public TwoThreadStateAlt() {
        super(2);
    }
}
