/*
 * Response wrapper returning its nullable CartTotalSummary payload from getRdata, with no setter.
 */
package com.telvilia.mobile.domain.cart.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;

public class JsonTotalSummaryDTO extends JsonResponse {
    @Nullable
    private CartTotalSummary rData;

    @Nullable
    @Override
    public CartTotalSummary getRdata() {
        return rData;
    }
}
