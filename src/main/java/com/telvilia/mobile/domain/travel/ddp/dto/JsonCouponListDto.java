/*
 * Response type holding a list of JsonCouponDto payload entries.
 */
package com.telvilia.mobile.domain.travel.ddp.dto;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.DTO;

import java.util.ArrayList;
import java.util.List;

public class JsonCouponListDto extends JsonResponse implements DTO {

    private List<JsonCouponDto> rData;

    @Override
    public List<JsonCouponDto> getRdata() {
        // A null payload yields a fresh empty list, so callers can iterate without a null check;
        // items added to that list are not kept.
        return rData == null ? new ArrayList<>() : rData;
    }

    public void setRData(List<JsonCouponDto> rData) {
        this.rData = rData;
    }

}
