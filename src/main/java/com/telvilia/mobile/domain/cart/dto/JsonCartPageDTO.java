/*
 * Response wrapper for a nullable CartPageVO payload.
 */
package com.telvilia.mobile.domain.cart.dto;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;

public class JsonCartPageDTO extends JsonResponse {
    /**
     * Package-private rather than private, so other classes in this package can read or assign it
     * directly.
     */
    @Nullable
    CartPageVO rData;

    /**
     * Test-only setter replacing the payload that getRdata returns.
     */
    @VisibleForTesting
    public void setRdata(@Nullable CartPageVO cartPageVO) {
        rData = cartPageVO;
    }

    @Nullable
    @Override
    public CartPageVO getRdata() {
        return rData;
    }
}
