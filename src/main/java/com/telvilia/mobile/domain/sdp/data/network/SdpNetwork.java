/*
 * Contract for sending an SdpRequest and receiving an Observable of SdpResponse, plus a check on
 * whether that same request is still running.
 */
package com.telvilia.mobile.domain.sdp.data.network;

import com.telvilia.mobile.domain.sdp.interfaces.model.SdpRequest;

import io.reactivex.rxjava3.core.Observable;

import org.jetbrains.annotations.NotNull;

public interface SdpNetwork {
    @NotNull
    Observable<SdpResponse> execute(@NotNull final SdpRequest request);

    boolean isRunning(@NotNull final SdpRequest request);
}
