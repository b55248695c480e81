/*
 * Holds the two product flag strings, plus a single instance whose getLock hands out one static
 * object shared by every caller.
 */
package com.telvilia.mobile.domain.livestream.player.model;

import org.jetbrains.annotations.NotNull;

public final class ProductFlag {

    @NotNull
    public static final String NORMAL = "NORMAL";

    @NotNull
    public static final String EXPLAINING = "EXPLAINING";

    @NotNull
    public static final ProductFlag INSTANCE = new ProductFlag();

    // Shared lock object.
    @NotNull
    private static final Object lock = new Object();

    /**
     * A private constructor leaves INSTANCE as the only object.
     */
    private ProductFlag() {
    }

    @NotNull
    public final Object getLock() {
        return lock;
    }
}
