/*
 * Defines a Throwable with one shared INSTANCE. The private constructor blocks every other
 * instance.
 */
package com.telvilia.mobile.domain.wish.data.repository;

import org.jetbrains.annotations.NotNull;

public final class NoAddToWishState extends Throwable {

    @NotNull
    public static final NoAddToWishState INSTANCE = new NoAddToWishState();

    private NoAddToWishState() {

    }
}
