/*
 * Extends Throwable directly and passes nothing to super(), so getMessage is overridden to return
 * the stored nullable text instead.
 */
package com.telvilia.mobile.domain.checkout.data;

import org.jetbrains.annotations.Nullable;

/**
 * Throttling 쓰로틀링 결과 에러
 */
public final class ThrottlingError extends Throwable {
    @Nullable
    private final String message;

    public ThrottlingError(@Nullable String str) {
        super();
        this.message = str;
    }

    @Override
    @Nullable
    public String getMessage() {
        return this.message;
    }
}
