/*
 * Wraps the write-template body, a WriteTemplateBodyVO, as the rData payload of a JsonResponse,
 * stored by setRData and returned by getRdata.
 */
package com.telvilia.mobile.domain.review.model.dto;

import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.VO;

public class JsonReviewWriteTemplateVO extends JsonResponse implements VO {
    private WriteTemplateBodyVO rData;

    public void setRData(WriteTemplateBodyVO rdata) {
        this.rData = rdata;
    }

    @Override
    public WriteTemplateBodyVO getRdata() {
        return rData;
    }
}
