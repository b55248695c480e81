/*
 * Response wrapper whose getRdata returns a ShippingConsolidationEntity payload as Object; the
 * private field has no setter in this class.
 */
package com.telvilia.mobile.domain.sdp.vo;

import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.domain.sdp.common.model.dto.ShippingConsolidationEntity;

public class JsonShippingConsolidationVO extends JsonResponse {
    private ShippingConsolidationEntity rData;

    @Override
    public Object getRdata() {
        return rData;
    }
}
