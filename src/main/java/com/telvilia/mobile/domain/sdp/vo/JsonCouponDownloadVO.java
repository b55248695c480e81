/*
 * JsonResponse subclass whose payload is a CouponDownloadDTO; getRdata returns that field as
 * Object, or null when absent.
 */
package com.telvilia.mobile.domain.sdp.vo;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.domain.sdp.common.model.dto.CouponDownloadDTO;

public class JsonCouponDownloadVO extends JsonResponse {
    @Nullable
    private CouponDownloadDTO rData;

    @Nullable
    @Override
    public Object getRdata() {
        return rData;
    }
}
