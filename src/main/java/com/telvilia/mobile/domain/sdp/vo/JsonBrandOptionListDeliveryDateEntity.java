/*
 * Response wrapper whose getRdata hands back the private BrandOptionListDeliveryDateEntity payload
 * typed as Object.
 */
package com.telvilia.mobile.domain.sdp.vo;

import com.telvilia.mobile.common.network.json.JsonResponse;

public class JsonBrandOptionListDeliveryDateEntity extends JsonResponse {
    private BrandOptionListDeliveryDateEntity rData;

    @Override
    public Object getRdata() {
        return rData;
    }
}
