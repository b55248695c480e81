/*
 * Extends JsonResponse with a WriteInfoVO payload; setRData stores it and the typed getRdata
 * returns it, or null when unset.
 */
package com.telvilia.mobile.domain.review.dto;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.VO;

public class JsonWriteInfoVO extends JsonResponse implements VO {
    private WriteInfoVO rData;

    public void setRData(WriteInfoVO writeInfoVO) {
        this.rData = writeInfoVO;
    }

    public WriteInfoVO getRdata() {
        return this.rData;
    }
}
