/*
 * Base page holder with one viewType string, inherited by TravelDetailDefaultPageVO.
 */
package com.telvilia.mobile.domain.travel.tdp.vo;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

public class TravelDetailBasePageVO implements VO, Serializable {

    private String viewType;

    public String getViewType() {
        return viewType;
    }

    /**
     * Returns this typed as TravelDetailBasePageVO, so a subclass setter cannot be chained after
     * it without a cast.
     */
    public TravelDetailBasePageVO setViewType(String viewType) {
        this.viewType = viewType;
        return this;
    }
}
