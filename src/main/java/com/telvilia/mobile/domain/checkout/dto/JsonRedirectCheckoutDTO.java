/*
 * Final response wrapper whose getRdata override returns the payload typed as CheckoutLandingDTO,
 * or null when absent.
 */
package com.telvilia.mobile.domain.checkout.dto;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.domain.checkout.common.dto.CheckoutLandingDTO;

import org.jetbrains.annotations.Nullable;

public final class JsonRedirectCheckoutDTO extends JsonResponse {
    /**
     * Private, with nothing in this class assigning it, so it stays null unless filled from
     * outside the class.
     */
    @Nullable
    private CheckoutLandingDTO rData;

    @Override
    @Nullable
    public CheckoutLandingDTO getRdata() {
        return rData;
    }
}
