/*
 * Singleton CodedValue instance constructed with the value 2.
 */
package com.alvotia.internal;

public final class TwoThreadState extends CodedValue {
    public static final TwoThreadState INSTANCE = new TwoThreadState();

    public TwoThreadState() {
        super(2);
    }
}
