/*
 * Response wrapper holding a nullable RestockStateVO.
 */
package com.telvilia.mobile.domain.cart.dto;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.domain.cart.dto.vo.RestockStateVO;

public class JsonRestockStateDTO extends JsonResponse {
    @Nullable
    private RestockStateVO rData;

    /**
     * Declared to return Object although the field is a RestockStateVO, so callers must cast the
     * result.
     */
    @Nullable
    @Override
    public Object getRdata() {
        return rData;
    }

    /**
     * Test-only setter that takes the typed value.
     */
    @VisibleForTesting
    public void setRdata(@Nullable RestockStateVO restockStateVO) {
        rData = restockStateVO;
    }
}
