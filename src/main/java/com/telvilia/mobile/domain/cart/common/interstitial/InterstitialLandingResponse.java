/*
 * Immutable wrapper for an interstitial landing reply: the nullable payload is fixed in the
 * constructor, and getRData and the overriding getRdata both return it.
 */
package com.telvilia.mobile.domain.cart.common.interstitial;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.DTO;

import org.jetbrains.annotations.Nullable;

public final class InterstitialLandingResponse extends JsonResponse implements DTO {

    @Nullable
    private final InterstitialLandingInfo rData;

    public InterstitialLandingResponse(@Nullable final InterstitialLandingInfo rData) {
        this.rData = rData;
    }

    @Nullable
    public final InterstitialLandingInfo getRData() {
        return this.rData;
    }

    @Override
    @Nullable
    public InterstitialLandingInfo getRdata() {
        return this.rData;
    }
}
