/*
 * Response wrapper for a list of A/B test containers; rData starts as an empty list, so getRdata
 * returns an empty list rather than null when nothing fills it.
 */
package com.telvilia.mobile.domain.eng.common.internal.dto;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.ArrayList;
import java.util.List;

public class JsonABTestContainerDataListVO extends JsonResponse implements VO {
    private List<ABTestContainerDataVO> rData = new ArrayList<>();

    @Override
    public List<ABTestContainerDataVO> getRdata() {
        return rData;
    }
}
