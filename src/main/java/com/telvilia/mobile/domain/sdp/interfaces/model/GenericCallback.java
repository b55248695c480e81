/*
 * Single-method callback that delivers a possibly null value; SdpNetworkHelper uses it to resend a
 * request when the retry dialog succeeds.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model;

import androidx.annotation.Nullable;

@FunctionalInterface
public interface GenericCallback<T> {
    void onSuccess(@Nullable T value);
}
