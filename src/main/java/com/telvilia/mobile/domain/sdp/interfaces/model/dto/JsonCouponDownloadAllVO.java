/*
 * getRdata returns the private rData field, a CouponDownloadAllResultVO or null, typed as Object.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;

public class JsonCouponDownloadAllVO extends JsonResponse {
    @Nullable
    private CouponDownloadAllResultVO rData;

    @Nullable
    @Override
    public Object getRdata() {
        return rData;
    }
}
