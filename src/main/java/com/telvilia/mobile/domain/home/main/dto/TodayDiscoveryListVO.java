/*
 * Mutable VO bean that pairs an identifier string with a thumbnail string; both start as null and
 * the setters store values unchecked.
 */
package com.telvilia.mobile.domain.home.main.dto;

import com.telvilia.mobile.foundation.dto.VO;

public class TodayDiscoveryListVO implements VO {
    private String coupangSrl;
    private String thumbnail;

    public String getCoupangSrl() {
        return coupangSrl;
    }

    public void setCoupangSrl(String coupangSrl) {
        this.coupangSrl = coupangSrl;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }
}
