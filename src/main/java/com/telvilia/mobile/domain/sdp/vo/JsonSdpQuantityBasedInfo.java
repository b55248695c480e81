/*
 * JsonResponse subclass carrying a SdpQuantityBasedInfo payload, returned as Object by getRdata or
 * null.
 */
package com.telvilia.mobile.domain.sdp.vo;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.network.json.JsonResponse;

public class JsonSdpQuantityBasedInfo extends JsonResponse {
    @Nullable
    private SdpQuantityBasedInfo rData;

    @Nullable
    @Override
    public Object getRdata() {
        return rData;
    }
}
