/*
 * Response wrapper whose getRdata returns the public PdpQuantityBasedInfoList payload typed as
 * Object.
 */
package com.telvilia.mobile.domain.sdp.vo;

import com.telvilia.mobile.common.network.json.JsonResponse;

public class PdpQuantityBasedInfoJsonCommentList extends JsonResponse {
    public PdpQuantityBasedInfoList rData;

    @Override
    public Object getRdata() {
        return rData;
    }
}
