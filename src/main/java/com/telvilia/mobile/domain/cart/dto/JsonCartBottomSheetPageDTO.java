/*
 * Response wrapper holding a nullable CartBottomSheetDataVO; all four accessors read or write the
 * one rData field, so getRData and getRdata always agree.
 */
package com.telvilia.mobile.domain.cart.dto;

import androidx.annotation.VisibleForTesting;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.domain.cart.dto.vo.CartBottomSheetDataVO;

import org.jetbrains.annotations.Nullable;

public final class JsonCartBottomSheetPageDTO extends JsonResponse {

    @Nullable
    private CartBottomSheetDataVO rData;

    @Nullable
    public final CartBottomSheetDataVO getRData() {
        return rData;
    }

    /**
     * setRData and the test-only setRdata differ only in letter case and both overwrite the same
     * field; either may clear it with null.
     */
    public final void setRData(@Nullable CartBottomSheetDataVO cartBottomSheetDataVO) {
        rData = cartBottomSheetDataVO;
    }

    @VisibleForTesting
    public final void setRdata(@Nullable CartBottomSheetDataVO cartBottomSheetDataVO) {
        rData = cartBottomSheetDataVO;
    }

    @Nullable
    @Override
    public CartBottomSheetDataVO getRdata() {
        return rData;
    }
}
