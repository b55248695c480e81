/*
 * Response type whose getRdata override narrows the return type to OptionDeliveryInfoVO and
 * returns the private payload field.
 */
package com.telvilia.mobile.domain.travel.ddp.dto;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.VO;

public class JsonOptionDeliveryInfoVO extends JsonResponse implements VO {
    private OptionDeliveryInfoVO rData;

    @Override
    public OptionDeliveryInfoVO getRdata(){
        return rData;
    }
}
