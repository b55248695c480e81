/*
 * Response type whose getRdata override returns the private PdpCouponDto payload, typed only as
 * Object.
 */
package com.telvilia.mobile.domain.travel.ddp.dto;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.VO;

public class JsonCouponDownloadItem extends JsonResponse implements VO {
    private PdpCouponDto rData;

    @Override
    public Object getRdata() {
        return rData;
    }

}
