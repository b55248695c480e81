/*
 * Error carrying an optional message. super() receives no message, so getMessage is overridden to
 * return the stored text, including null.
 */
package com.telvilia.mobile.domain.checkout.data;

import org.jetbrains.annotations.Nullable;

public final class ApiDataError extends Throwable {

    @Nullable
    private final String message;

    public ApiDataError(@Nullable String str) {
        super();
        this.message = str;
    }

    @Override
    @Nullable
    public String getMessage() {
        return this.message;
    }
}
