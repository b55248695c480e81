/*
 * Throwable subclass that only passes a nullable message to its superclass.
 */
package com.telvilia.mobile.domain.category.data.exception;

import org.jetbrains.annotations.Nullable;

public final class ApiError extends Throwable {
    public ApiError(@Nullable String message) {
        super(message);
    }
}
