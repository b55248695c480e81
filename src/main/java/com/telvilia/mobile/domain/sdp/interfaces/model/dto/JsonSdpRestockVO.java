/*
 * Exposes a SdpRestockVO payload through getRdata, overridden with a narrower SdpRestockVO return
 * type, which is null while rData is unset.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.VO;

public class JsonSdpRestockVO extends JsonResponse implements VO {

    @Nullable private SdpRestockVO rData;

    @Nullable
    @Override
    public SdpRestockVO getRdata() {
        return rData;
    }
}
