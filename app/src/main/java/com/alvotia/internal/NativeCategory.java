/*
 * Singleton category that hands its TaggedEnum superclass the fixed tag "Native".
 */
package com.alvotia.internal;

public final class NativeCategory extends TaggedEnum {
    public static final NativeCategory INSTANCE = new NativeCategory();

    public NativeCategory() {
        super("Native");
    }
}
