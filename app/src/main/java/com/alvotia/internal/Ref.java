/*
 * Singleton TaggedEnum instance carrying the tag "WaitingForTaskProcessor".
 */
package com.alvotia.internal;

public final class Ref extends TaggedEnum {
    public static final Ref INSTANCE = new Ref();

    public Ref() {
        super("WaitingForTaskProcessor");
    }
}
