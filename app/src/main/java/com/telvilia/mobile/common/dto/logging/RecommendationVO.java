/*
 * Serializable mutable pair of String values, rcmId and rcmType, with plain getters and setters;
 * both start null and nothing checks or converts them.
 */
package com.telvilia.mobile.common.dto.logging;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

public class RecommendationVO implements Serializable, VO {
    private String rcmId;
    private String rcmType;

    public String getRcmId() {
        return rcmId;
    }

    public String getRcmType() {
        return rcmType;
    }

    public void setRcmId(String rcmId) {
        this.rcmId = rcmId;
    }

    public void setRcmType(String rcmType) {
        this.rcmType = rcmType;
    }
}
