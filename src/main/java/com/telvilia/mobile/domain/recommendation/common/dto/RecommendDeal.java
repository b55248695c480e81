/*
 * Holds two mutable strings, an area code and a second identifier, set by the constructor and
 * changed through setters. Neither is validated, so either may be null.
 */
package com.telvilia.mobile.domain.recommendation.common.dto;

import com.telvilia.mobile.foundation.dto.VO;

public class RecommendDeal implements VO {

    private String areaCode;
    private String coupangSrl;

    public RecommendDeal(String areaCode, String coupangSrl) {
        this.areaCode = areaCode;
        this.coupangSrl = coupangSrl;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getCoupangSrl() {
        return coupangSrl;
    }

    public void setCoupangSrl(String coupangSrl) {
        this.coupangSrl = coupangSrl;
    }
}
