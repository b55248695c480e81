/*
 * Provides a shared TaggedEnum value tagged "Terminated" through the static instance field.
 */
package com.alvotia.internal;

public final class TerminatedStatus extends TaggedEnum {
    public static final TerminatedStatus instance = new TerminatedStatus();

    public TerminatedStatus() {
        super("Terminated");
    }
}
