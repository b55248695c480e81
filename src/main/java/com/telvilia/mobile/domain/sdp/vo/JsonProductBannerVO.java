/*
 * JsonResponse subclass whose payload is a SdpProductBannerVO; getRdata returns that field as
 * Object, or null when absent.
 */
package com.telvilia.mobile.domain.sdp.vo;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpProductBannerVO;

public class JsonProductBannerVO extends JsonResponse {
    @Nullable
    private SdpProductBannerVO rData;

    @Nullable
    @Override
    public Object getRdata() {
        return rData;
    }
}
