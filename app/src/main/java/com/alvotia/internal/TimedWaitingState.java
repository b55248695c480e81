/*
 * Singleton TaggedEnum instance carrying the tag "TimedWaiting".
 */
package com.alvotia.internal;

public final class TimedWaitingState extends TaggedEnum {
    public static final TimedWaitingState INSTANCE = new TimedWaitingState();

    public TimedWaitingState() {
        super("TimedWaiting");
    }
}
