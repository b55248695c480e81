/*
 * Response wrapper for a nullable CartRocketMarketNudgeVO; getRData and getRdata read one rData
 * field, and setRData and the test-only setRdata both replace it.
 */
package com.telvilia.mobile.domain.cart.dto;

import androidx.annotation.VisibleForTesting;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.domain.cart.dto.vo.CartRocketMarketNudgeVO;

import org.jetbrains.annotations.Nullable;

public final class JsonRocketMarketNudgeDTO extends JsonResponse {
    @Nullable
    private CartRocketMarketNudgeVO rData;

    @Nullable
    public final CartRocketMarketNudgeVO getRData() {
        return rData;
    }

    /**
     * Stores the reference as given; null clears the payload for both getters.
     */
    public final void setRData(@Nullable CartRocketMarketNudgeVO cartRocketMarketNudgeVO) {
        rData = cartRocketMarketNudgeVO;
    }

    @VisibleForTesting
    public final void setRdata(@Nullable CartRocketMarketNudgeVO cartRocketMarketNudgeVO) {
        rData = cartRocketMarketNudgeVO;
    }

    @Nullable
    @Override
    public CartRocketMarketNudgeVO getRdata() {
        return rData;
    }
}
