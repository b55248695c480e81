/*
 * Response wrapper holding a nullable CartBottomSheetSubmitVO; its getters and setters come in
 * pairs whose names differ only by letter case, and all of them share rData.
 */
package com.telvilia.mobile.domain.cart.dto;

import androidx.annotation.VisibleForTesting;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.domain.cart.dto.vo.CartBottomSheetSubmitVO;

import org.jetbrains.annotations.Nullable;

public final class JsonCartBottomSheetSubmitDTO extends JsonResponse {
    @Nullable
    private CartBottomSheetSubmitVO rData;

    @Nullable
    public final CartBottomSheetSubmitVO getRData() {
        return rData;
    }

    /**
     * Whichever setter runs last wins, and passing null makes both getters return null.
     */
    public final void setRData(@Nullable CartBottomSheetSubmitVO cartBottomSheetSubmitVO) {
        rData = cartBottomSheetSubmitVO;
    }

    @VisibleForTesting
    public final void setRdata(@Nullable CartBottomSheetSubmitVO cartBottomSheetSubmitVO) {
        rData = cartBottomSheetSubmitVO;
    }

    @Nullable
    @Override
    public CartBottomSheetSubmitVO getRdata() {
        return rData;
    }
}
