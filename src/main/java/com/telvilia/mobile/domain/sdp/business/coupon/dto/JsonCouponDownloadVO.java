/*
 * JSON response wrapper whose getRdata override returns the parsed CouponDownloadDTO as an Object,
 * or null when the payload is absent.
 */
package com.telvilia.mobile.domain.sdp.business.coupon.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.CouponDownloadDTO;

public class JsonCouponDownloadVO extends JsonResponse {
    @Nullable
    private CouponDownloadDTO rData;

    @Override
    @Nullable
    public Object getRdata() {
        return this.rData;
    }
}
