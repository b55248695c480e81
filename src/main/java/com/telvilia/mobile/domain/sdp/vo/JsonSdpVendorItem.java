/*
 * JsonResponse subclass carrying a SdpVendorItemVO payload; getRdata returns that field as Object,
 * or null when absent.
 */
package com.telvilia.mobile.domain.sdp.vo;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO;

public class JsonSdpVendorItem extends JsonResponse {
    @Nullable
    private SdpVendorItemVO rData;

    @Nullable
    @Override
    public Object getRdata() {
        return rData;
    }
}
