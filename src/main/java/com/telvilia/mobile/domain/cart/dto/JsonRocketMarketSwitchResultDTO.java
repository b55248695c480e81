/*
 * Response wrapper for a nullable CartRocketMarketSwitchResultVO; two getters and two setters,
 * differing only in letter case, all share the one rData field.
 */
package com.telvilia.mobile.domain.cart.dto;

import androidx.annotation.VisibleForTesting;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.domain.cart.dto.vo.CartRocketMarketSwitchResultVO;

import org.jetbrains.annotations.Nullable;

public final class JsonRocketMarketSwitchResultDTO extends JsonResponse {
    @Nullable
    private CartRocketMarketSwitchResultVO rData;

    @Nullable
    public final CartRocketMarketSwitchResultVO getRData() {
        return rData;
    }

    /**
     * Whichever setter ran last decides what both getters return, including null.
     */
    public final void setRData(@Nullable CartRocketMarketSwitchResultVO cartRocketMarketSwitchResultVO) {
        rData = cartRocketMarketSwitchResultVO;
    }

    @VisibleForTesting
    public final void setRdata(@Nullable CartRocketMarketSwitchResultVO cartRocketMarketSwitchResultVO) {
        rData = cartRocketMarketSwitchResultVO;
    }

    @Nullable
    @Override
    public CartRocketMarketSwitchResultVO getRdata() {
        return rData;
    }
}
