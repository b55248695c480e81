/*
 * Singleton tagged enum value whose tag is the string "Sleeping".
 */
package com.alvotia.internal;

public final class SleepingState extends TaggedEnum {
    public static final SleepingState INSTANCE = new SleepingState();

    public SleepingState() {
        super("Sleeping");
    }
}
