/*
 * Wraps a ThirdPartyFeedbackVO as the rData payload of a JsonResponse, set through setRData and
 * read back, uncopied, through getRdata.
 */
package com.telvilia.mobile.domain.review.model.dto;

import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.VO;

public class JsonThirdPartyFeedbackVO extends JsonResponse implements VO {
    private ThirdPartyFeedbackVO rData;

    public void setRData(ThirdPartyFeedbackVO rdata) {
        this.rData = rdata;
    }

    @Override
    public ThirdPartyFeedbackVO getRdata() {
        return rData;
    }
}
