/*
 * Response wrapper whose getRdata returns the private BrandAttributeContainerEntity payload as
 * Object, to be cast by callers.
 */
package com.telvilia.mobile.domain.sdp.vo;

import com.telvilia.mobile.common.network.json.JsonResponse;

public class JsonBrandAttributeListEntity extends JsonResponse {
    private BrandAttributeContainerEntity rData;

    @Override
    public Object getRdata() {
        return rData;
    }
}
