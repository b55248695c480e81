/*
 * Response wrapper for a nullable CartRocketMarketAutoSwitchDecisionVO; two getters and two
 * setters, whose names differ only in letter case, all work on one rData field.
 */
package com.telvilia.mobile.domain.cart.dto;

import androidx.annotation.VisibleForTesting;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.domain.cart.dto.vo.CartRocketMarketAutoSwitchDecisionVO;

import org.jetbrains.annotations.Nullable;

public final class JsonRocketMarketAutoSwitchDecisionDTO extends JsonResponse {
    @Nullable
    private CartRocketMarketAutoSwitchDecisionVO rData;

    /**
     * Final and typed for callers that hold this class directly; it returns exactly what getRdata
     * returns.
     */
    @Nullable
    public final CartRocketMarketAutoSwitchDecisionVO getRData() {
        return rData;
    }

    public final void setRData(@Nullable CartRocketMarketAutoSwitchDecisionVO cartRocketMarketAutoSwitchDecisionVO) {
        rData = cartRocketMarketAutoSwitchDecisionVO;
    }

    /**
     * Marked for tests, yet it assigns the same field as setRData, so the two are interchangeable.
     */
    @VisibleForTesting
    public final void setRdata(@Nullable CartRocketMarketAutoSwitchDecisionVO cartRocketMarketAutoSwitchDecisionVO) {
        rData = cartRocketMarketAutoSwitchDecisionVO;
    }

    @Nullable
    @Override
    public CartRocketMarketAutoSwitchDecisionVO getRdata() {
        return rData;
    }
}
