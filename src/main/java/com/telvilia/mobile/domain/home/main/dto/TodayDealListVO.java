/*
 * Mutable VO bean with two String properties and plain getters and setters; both start as null and
 * are stored without validation.
 */
package com.telvilia.mobile.domain.home.main.dto;

import com.telvilia.mobile.foundation.dto.VO;

public class TodayDealListVO implements VO {
    private String coupangSrl;
    private String cate1Code;

    public String getCoupangSrl() {
        return coupangSrl;
    }

    public void setCoupangSrl(String coupangSrl) {
        this.coupangSrl = coupangSrl;
    }

    public String getCate1Code() {
        return cate1Code;
    }

    public void setCate1Code(String cate1Code) {
        this.cate1Code = cate1Code;
    }
}
