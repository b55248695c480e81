/*
 * Extends JsonResponse with a WriteTemplateBodyVO payload; setRData stores it and the typed
 * getRdata returns it, or null when nothing was set.
 */
package com.telvilia.mobile.domain.review.dto;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.VO;

public class JsonReviewWriteTemplateVO extends JsonResponse implements VO {
    private WriteTemplateBodyVO rData;

    public void setRData(WriteTemplateBodyVO writeTemplateBodyVO) {
        this.rData = writeTemplateBodyVO;
    }

    public WriteTemplateBodyVO getRdata() {
        return this.rData;
    }
}
