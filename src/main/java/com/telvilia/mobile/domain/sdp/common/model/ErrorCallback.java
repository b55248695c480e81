/*
 * Single-method callback that SdpNetworkHelper calls with an error code, a message and an error
 * category; either string may be null.
 */
package com.telvilia.mobile.domain.sdp.common.model;

import androidx.annotation.Nullable;

@FunctionalInterface
public interface ErrorCallback {
    void onError(@Nullable String code, @Nullable String message, SdpNetworkHelper.NetworkErrorType type);
}
