/*
 * Extends JsonResponse with one rData payload set through setRData; getRdata returns it as Object,
 * so a cast to the setter's type is needed.
 */
package com.telvilia.mobile.domain.review.dto;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.VO;

public class JsonCoupangSrlVO extends JsonResponse implements VO {
    private CoupangSrlVO rData;

    public Object getRdata() {
        return this.rData;
    }

    public void setRData(CoupangSrlVO coupangSrlVO) {
        this.rData = coupangSrlVO;
    }
}
