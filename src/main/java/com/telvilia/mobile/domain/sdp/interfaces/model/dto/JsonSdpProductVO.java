/*
 * Holds a SdpProductVO payload in rData: setRData stores the given reference, and the overridden
 * getRdata returns it typed as Object, null if never set.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.VO;

public class JsonSdpProductVO extends JsonResponse implements VO {
    @Nullable private SdpProductVO rData;

    @Override
    public Object getRdata() {
        return rData;
    }

    public void setRData(@Nullable SdpProductVO sdpProductVO) {
        this.rData = sdpProductVO;
    }
}
