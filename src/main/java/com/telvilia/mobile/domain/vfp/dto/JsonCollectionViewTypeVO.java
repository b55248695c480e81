/*
 * Response wrapper whose payload is a single boolean flag.
 */
package com.telvilia.mobile.domain.vfp.dto;

import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.VO;

public class JsonCollectionViewTypeVO extends JsonResponse implements VO {

    private boolean rData;

    @Override
    public Object getRdata() {
        return rData;
    }

    public void setRData(boolean rData) {
        this.rData = rData;
    }

}
