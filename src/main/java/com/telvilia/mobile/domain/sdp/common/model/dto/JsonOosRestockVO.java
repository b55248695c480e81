/*
 * Carries a restock popup payload and returns it from the overridden getRdata typed as
 * RestockPopupVO.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto;

import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.VO;

public class JsonOosRestockVO extends JsonResponse implements VO {
    private RestockPopupVO rData ;

    @Override
    public RestockPopupVO getRdata() {
        return rData;
    }
}
