/*
 * Response wrapper for a list of A/B test items; rData starts empty, so getRdata gives an empty
 * list rather than null until it is filled.
 */
package com.telvilia.mobile.domain.eng.common.internal.dto;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.ArrayList;
import java.util.List;

public class JsonABTestItemDataListVO extends JsonResponse implements VO {
    private List<ABTestItemDataVO> rData = new ArrayList<>();

    @Override
    public List<ABTestItemDataVO> getRdata() {
        return rData;
    }
}
