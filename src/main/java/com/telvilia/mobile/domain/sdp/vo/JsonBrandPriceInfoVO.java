/*
 * JsonResponse subclass whose payload is a BrandPriceInfoDTO; getRdata returns that field as
 * Object, or null when absent.
 */
package com.telvilia.mobile.domain.sdp.vo;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.domain.sdp.common.model.dto.BrandPriceInfoDTO;

public class JsonBrandPriceInfoVO extends JsonResponse {
    @Nullable
    private BrandPriceInfoDTO rData;

    @Nullable
    @Override
    public Object getRdata() {
        return rData;
    }
}
