/*
 * Response wrapper whose payload is a ClpEntityListVo. ClpEntityListExtractor creates it and calls
 * setRData.
 */
package com.telvilia.mobile.domain.vfp.dto;

import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.DTO;

public class JsonClpEntityList extends JsonResponse implements DTO {
    private ClpEntityListVo rData;

    @Override
    public ClpEntityListVo getRdata() {
        return rData;
    }

    public void setRData(ClpEntityListVo rData) {
        this.rData = rData;
    }

}
