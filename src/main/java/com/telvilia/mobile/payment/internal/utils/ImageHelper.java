/*
 * A stateless singleton: the static initializer creates the one instance, and the constructor is
 * private.
 */
package com.telvilia.mobile.payment.internal.utils;

import org.jetbrains.annotations.NotNull;

public final class ImageHelper {
    @NotNull
    public static final ImageHelper INSTANCE;

    private ImageHelper() {
    }

    static {
        INSTANCE = new ImageHelper();
    }
}
