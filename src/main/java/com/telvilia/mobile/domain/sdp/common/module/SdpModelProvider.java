/*
 * Module contract for supplying the SdpHandler, which must never be null.
 */
package com.telvilia.mobile.domain.sdp.common.module;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.sdp.common.model.SdpHandler;

public interface SdpModelProvider {
    @NonNull
    SdpHandler getHandler();
}
