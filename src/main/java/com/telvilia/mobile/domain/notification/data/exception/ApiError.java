/*
 * Throwable subclass that carries only a message, which may be null.
 */
package com.telvilia.mobile.domain.notification.data.exception;

import org.jetbrains.annotations.Nullable;

public final class ApiError extends Throwable {
    public ApiError(@Nullable String message) {
        super(message);
    }
}
