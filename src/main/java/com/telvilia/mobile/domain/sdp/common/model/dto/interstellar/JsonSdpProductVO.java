/*
 * Wraps a JsonResponse whose payload is an SdpProductVO: setRData stores it, and getRdata hands it
 * back typed only as Object, so callers cast it back.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto.interstellar;

import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpProductVO;
import com.telvilia.mobile.foundation.dto.VO;

public class JsonSdpProductVO extends JsonResponse implements VO {
    private SdpProductVO rData;

    public void setRData(SdpProductVO sdpProductVO) {
        this.rData = sdpProductVO;
    }

    @Override
    public Object getRdata() {
        return this.rData;
    }
}
