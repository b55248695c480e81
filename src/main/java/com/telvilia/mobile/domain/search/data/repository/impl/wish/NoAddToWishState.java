/*
 * A Throwable with a private constructor, so INSTANCE is its only object and callers can match it
 * by identity.
 */
package com.telvilia.mobile.domain.search.data.repository.impl.wish;

import org.jetbrains.annotations.NotNull;

public final class NoAddToWishState extends Throwable {
    @NotNull
    public static final NoAddToWishState INSTANCE = new NoAddToWishState();

    private NoAddToWishState() {
    }
}
