/*
 * Holds an EnhancedPdpProductDetailPageVO payload, settable through the Lombok setter, and returns
 * it from getRdata as Object, so callers must cast it back.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto;

import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.VO;

import lombok.Setter;

public class JsonProductDetailPageVO extends JsonResponse implements VO {

    @Setter
    private EnhancedPdpProductDetailPageVO rData;

    @Override
    public Object getRdata() {
        return this.rData;
    }
}
