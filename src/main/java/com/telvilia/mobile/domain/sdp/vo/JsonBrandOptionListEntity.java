/*
 * Response wrapper whose getRdata returns the private BrandOptionContainerEntity payload as a
 * plain Object.
 */
package com.telvilia.mobile.domain.sdp.vo;

import com.telvilia.mobile.common.network.json.JsonResponse;

public class JsonBrandOptionListEntity extends JsonResponse {
    private BrandOptionContainerEntity rData;

    @Override
    public Object getRdata() {
        return rData;
    }
}
