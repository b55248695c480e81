/*
 * Generic validation step that takes a validator, a URL, a value, a request, an active flag and an
 * optional error code.
 */
package com.telvilia.mobile.common.malfunction;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ValidationEntry<V, R> {
    <T> void validate(V v, @NotNull String url, T obj, R r, boolean active, @Nullable String errorCode);

    final class DefaultImpls {
    }
}
