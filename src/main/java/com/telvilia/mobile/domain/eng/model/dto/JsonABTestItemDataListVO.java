/*
 * Response body for the item list request, whose list reaches the interactor's callers unchanged.
 */
package com.telvilia.mobile.domain.eng.model.dto;

import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.domain.eng.common.internal.dto.ABTestItemDataVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.Collections;
import java.util.List;

public class JsonABTestItemDataListVO extends JsonResponse implements VO {
    /**
     * Starts as an immutable empty list, so getRdata gives an empty list, not null, until a value
     * is stored.
     */
    private List<ABTestItemDataVO> rData = Collections.emptyList();

    @Override
    public List<ABTestItemDataVO> getRdata() {
        return this.rData;
    }
}
