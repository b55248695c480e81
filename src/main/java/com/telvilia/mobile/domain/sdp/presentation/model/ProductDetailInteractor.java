/*
 * Requests an advertisement by response type, subtype, evtNo and transition code. The outcome goes
 * to an optional callback, which gets a non-null AdsInfo on success or a possibly null message on
 * error.
 */
package com.telvilia.mobile.domain.sdp.presentation.model;

import com.telvilia.mobile.domain.advertising.dto.AdsInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ProductDetailInteractor {
    interface AdvertisementCallback {
        void onSuccess(@NotNull AdsInfo adsInfo);
        void onError(@Nullable String errorMessage);
    }

    void requestAdvertisement(
            @NotNull String adResponseType,
            @NotNull String adResponseSubType,
            @NotNull String evtNo,
            @NotNull String transitionCode,
            @Nullable AdvertisementCallback callback
    );
}
