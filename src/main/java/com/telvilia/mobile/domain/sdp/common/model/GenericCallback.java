/*
 * Single-method callback for an optional result; the retry dialog uses it to resend a request.
 */
package com.telvilia.mobile.domain.sdp.common.model;

import androidx.annotation.Nullable;

@FunctionalInterface
public interface GenericCallback<T> {
    void onSuccess(@Nullable T data);
}
