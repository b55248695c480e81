/*
 * JsonResponse subclass carrying a SdpNudgeBarVO payload; getRdata returns that field as Object,
 * or null when absent.
 */
package com.telvilia.mobile.domain.sdp.vo;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpNudgeBarVO;

public class JsonSdpNudgeBarVO extends JsonResponse {
    @Nullable
    private SdpNudgeBarVO rData;

    @Nullable
    @Override
    public Object getRdata() {
        return rData;
    }
}
