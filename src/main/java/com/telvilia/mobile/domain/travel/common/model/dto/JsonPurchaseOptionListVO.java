/*
 * Response type whose getRdata override returns the rData field as a PurchaseOptionListVO, with no
 * other state or logic.
 */
package com.telvilia.mobile.domain.travel.common.model.dto;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.VO;

public class JsonPurchaseOptionListVO extends JsonResponse implements VO {

    private PurchaseOptionListVO rData;

    @Override
    public PurchaseOptionListVO getRdata() {
        return rData;
    }
}
