/*
 * Holds a SdpOptionDetails payload in rData: setRData stores it, and the overridden getRdata
 * returns it typed as Object, null if never set.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;

public class JsonSdpOptionDetailsVO  extends JsonResponse {

    @Nullable private SdpOptionDetails rData;

    @Override
    public Object getRdata() {
        return rData;
    }

    public void setRData(@Nullable SdpOptionDetails rData) {
        this.rData = rData;
    }
}
