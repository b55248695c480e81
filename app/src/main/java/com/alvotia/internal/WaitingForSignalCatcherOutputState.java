/*
 * TaggedEnum subclass tagged "WaitingForSignalCatcherOutput", shared through INSTANCE.
 */
package com.alvotia.internal;

public final class WaitingForSignalCatcherOutputState extends TaggedEnum {
    public static final WaitingForSignalCatcherOutputState INSTANCE = new WaitingForSignalCatcherOutputState();

    /**
     * The public constructor allows instances other than INSTANCE.
     */
    public WaitingForSignalCatcherOutputState() {
        super("WaitingForSignalCatcherOutput");
    }
}
