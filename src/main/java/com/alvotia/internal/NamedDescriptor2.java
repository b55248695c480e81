/*
 * Singleton DefaultEntry whose name is the lazily computed LazyHolder.defaultEntryName.
 */
package com.alvotia.internal;

public final class NamedDescriptor2 extends DefaultEntry {
    public static final NamedDescriptor2 INSTANCE = new NamedDescriptor2();

    public NamedDescriptor2() {
        super((String)LazyHolder.defaultEntryName.getValue());
    }
}
