/*
 * Response wrapper whose payload is a RecommendedKeywordVO, exposed as Object by getRdata.
 */
package com.telvilia.mobile.domain.search.dto;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.VO;

public class JsonRecommendedKeywordVO extends JsonResponse implements VO {
    RecommendedKeywordVO rData;

    @Override
    public Object getRdata() {
        return this.rData;
    }

    @Override
    public String toString() {
        // Calls toString on the payload, so this throws NullPointerException when rData is null.
        return "JsonRecommendedKeywordVO [rMessage=" + getrMessage() + ", rCode=" + getrCode() + "]" + getRdata().toString();
    }
}
