/*
 * Serializable response wrapper whose getRdata override narrows the return type to FdsLimitVO, so
 * callers need no cast.
 */
package com.telvilia.mobile.domain.sdp.vo;

import com.telvilia.mobile.common.network.json.JsonResponse;

import java.io.Serializable;

public class PdpFdsLimitJson extends JsonResponse implements Serializable {
    public FdsLimitVO rData;

    @Override
    public FdsLimitVO getRdata() {
        return rData;
    }
}
