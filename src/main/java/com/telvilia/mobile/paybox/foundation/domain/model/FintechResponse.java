/*
 * Generic response shape with a required code and message plus an optional content payload of type
 * T.
 */
package com.telvilia.mobile.paybox.foundation.domain.model;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FintechResponse<T> {
    @NotNull
    String getCode();
    @NotNull
    String getMessage();
    @Nullable
    T getContent();
}
