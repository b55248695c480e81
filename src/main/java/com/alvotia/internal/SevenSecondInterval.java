/*
 * Singleton IndexedBase2 value constructed with the number 7.
 */
package com.alvotia.internal;

public final class SevenSecondInterval extends IndexedBase2 {
    public static final SevenSecondInterval INSTANCE = new SevenSecondInterval();

    public SevenSecondInterval() {
        super(7);
    }
}
