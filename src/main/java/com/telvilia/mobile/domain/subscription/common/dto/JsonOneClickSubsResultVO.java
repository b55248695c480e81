/*
 * Wraps a one-click subscription result in the common JSON reply, next to the rCode and rMessage
 * read through JsonBase's getters; toString prints all three.
 */
package com.telvilia.mobile.domain.subscription.common.dto;

import com.telvilia.mobile.common.network.json.JsonBase;
import com.telvilia.mobile.foundation.dto.VO;

public class JsonOneClickSubsResultVO extends JsonBase implements VO {
    private OneClickSubsResultVO oneClickResult;

    public OneClickSubsResultVO getOneClickResult() {
        return oneClickResult;
    }

    public void setOneClickResult(OneClickSubsResultVO oneClickResult) {
        this.oneClickResult = oneClickResult;
    }

    @Override
    public String toString() {
        return "JsonSnsUserInfoVO [rMessage=" + getrMessage() + ", rCode=" + getrCode() + ", oneClickResult=" + oneClickResult + "]";
    }
}
