/*
 * Response wrapper whose payload is a single boolean; getRdata boxes it to a Boolean, which reads
 * false when never set.
 */
package com.telvilia.mobile.domain.review.model.dto;

import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.VO;

@SuppressWarnings("unused")
public class JsonDeliveryFeedbackDoneVO extends JsonResponse implements VO {
    private boolean rData;

    public JsonDeliveryFeedbackDoneVO(){}

    @Override
    public Object getRdata() {
        return rData;
    }

    public void setRData(boolean rData) {
        this.rData = rData;
    }
}
