/*
 * Holds a recommended deal as a mutable pair of strings, an area code and an item serial. The
 * constructor sets both, and the setters can replace either one later.
 */
package com.telvilia.mobile.domain.plp.common.recommendation.dto;

import com.telvilia.mobile.foundation.dto.VO;

public class RecommendDeal implements VO {

    private String areaCode;
    private String coupangSrl;
    /**
     * Both values are stored as given, with no null checks, so either getter can return null.
     */
    public RecommendDeal(String areaCode, String coupangSrl) {
        this.areaCode = areaCode;
        this.coupangSrl = coupangSrl;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getCoupangSrl() {
        return coupangSrl;
    }

    public void setAreaCode(final String areaCode) {
        this.areaCode = areaCode;
    }

    public void setCoupangSrl(final String coupangSrl) {
        this.coupangSrl = coupangSrl;
    }
}
