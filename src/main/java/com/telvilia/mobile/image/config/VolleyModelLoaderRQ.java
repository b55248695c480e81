/*
 * Stateless singleton: the private constructor leaves INSTANCE as the only object, and the class
 * has no fields or methods beyond it.
 */
package com.telvilia.mobile.image.config;

import org.jetbrains.annotations.NotNull;

public final class VolleyModelLoaderRQ {

    @NotNull
    public static final VolleyModelLoaderRQ INSTANCE = new VolleyModelLoaderRQ();

    private VolleyModelLoaderRQ() {}

}
