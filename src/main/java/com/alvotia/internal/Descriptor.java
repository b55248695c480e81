/*
 * Singleton LabeledValue whose label is the lazily computed LazyHolder.labelName.
 */
package com.alvotia.internal;

public final class Descriptor extends LabeledValue {
    public static final Descriptor INSTANCE = new Descriptor();

    public Descriptor() {
        super((String)LazyHolder.labelName.getValue(), "");
    }
}
