/*
 * Holds a JSON response whose payload is a nullable list of video items, reachable both as a typed
 * list and, through the inherited accessor, as a plain Object.
 */
package com.telvilia.mobile.domain.sdp.business.videolist.dto;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class JsonSdpVideoVO extends JsonResponse implements VO {

    @Nullable
    private List<SdpVideoItemVO> rData;

    /**
     * Returns the same reference as getRData, so code holding only the base response type still
     * reaches the payload; it is null until set.
     */
    @Override
    @Nullable
    public Object getRdata() {
        return getRData();
    }

    @Nullable
    public final List<SdpVideoItemVO> getRData() {
        return rData;
    }

    public final void setRData(@Nullable final List<SdpVideoItemVO> rData) {
        this.rData = rData;
    }
}
