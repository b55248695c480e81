/*
 * Response wrapper for a DeliveryFeedbackVO; the typed getRdata hands the whole feedback tree to
 * callers without a cast.
 */
package com.telvilia.mobile.domain.review.model.dto;

import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.VO;

@SuppressWarnings("unused")
public class JsonDeliveryFeedbackVO extends JsonResponse implements VO {
    private DeliveryFeedbackVO rData;

    public JsonDeliveryFeedbackVO(){}

    public void setRData(DeliveryFeedbackVO rData) {
        this.rData = rData;
    }

    @Override
    public DeliveryFeedbackVO getRdata() {
        return rData;
    }
}
