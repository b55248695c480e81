/*
 * Callback for a failed request, taking an optional code and message plus the NetworkErrorType
 * that SdpNetworkHelper assigns.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model;

import androidx.annotation.Nullable;

@FunctionalInterface
public interface ErrorCallback {
    void fail(@Nullable String code, @Nullable String message, SdpNetworkHelper.NetworkErrorType type);
}
