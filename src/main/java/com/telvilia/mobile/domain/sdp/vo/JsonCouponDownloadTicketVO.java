/*
 * Response wrapper exposing its CouponDownloadResultVO payload through getRdata, typed only as
 * Object.
 */
package com.telvilia.mobile.domain.sdp.vo;

import com.telvilia.mobile.common.network.json.JsonResponse;

public class JsonCouponDownloadTicketVO extends JsonResponse {
    private CouponDownloadResultVO rData;

    @Override
    public Object getRdata() {
        return rData;
    }
}
