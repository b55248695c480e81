/*
 * Response wrapper whose getRdata returns an SdpSubscriptionPromotionInfo payload as Object; the
 * private field has no setter in this class.
 */
package com.telvilia.mobile.domain.sdp.vo;

import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpSubscriptionPromotionInfo;

public class JsonSdpSubscriptionPromotionInfoVO extends JsonResponse {
    private SdpSubscriptionPromotionInfo rData;

    @Override
    public Object getRdata() {
        return rData;
    }
}
