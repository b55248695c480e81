/*
 * Response wrapper holding a nullable CartRocketMarketSubmitVO; getRData and getRdata return the
 * same field, and setRData and the test-only setRdata both overwrite it.
 */
package com.telvilia.mobile.domain.cart.dto;

import androidx.annotation.VisibleForTesting;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.domain.cart.dto.vo.CartRocketMarketSubmitVO;

import org.jetbrains.annotations.Nullable;

public final class JsonCartRocketMarketSubmitDTO extends JsonResponse {
    @Nullable
    private CartRocketMarketSubmitVO rData;

    @Nullable
    public final CartRocketMarketSubmitVO getRData() {
        return rData;
    }

    /**
     * The reference is stored as given, so later changes to that object show through both getters.
     */
    public final void setRData(@Nullable CartRocketMarketSubmitVO cartRocketMarketSubmitVO) {
        rData = cartRocketMarketSubmitVO;
    }

    @VisibleForTesting
    public final void setRdata(@Nullable CartRocketMarketSubmitVO cartRocketMarketSubmitVO) {
        rData = cartRocketMarketSubmitVO;
    }

    @Nullable
    @Override
    public CartRocketMarketSubmitVO getRdata() {
        return rData;
    }
}
