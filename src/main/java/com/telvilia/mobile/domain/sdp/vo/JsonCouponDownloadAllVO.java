/*
 * Response wrapper exposing its CouponDownloadAllResultVO payload through getRdata, typed only as
 * Object.
 */
package com.telvilia.mobile.domain.sdp.vo;

import com.telvilia.mobile.common.network.json.JsonResponse;

public class JsonCouponDownloadAllVO extends JsonResponse {
    private CouponDownloadAllResultVO rData;

    @Override
    public Object getRdata() {
        return rData;
    }
}
