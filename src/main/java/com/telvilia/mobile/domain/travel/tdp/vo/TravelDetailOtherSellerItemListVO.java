/*
 * Pairs a TravelDetailOtherSellerPageCommonVO header with an entityList of TravelListItemWrapper
 * items. Unlike TravelDetailItemListVO, it implements VO and Serializable directly instead of
 * extending a page base class.
 */
package com.telvilia.mobile.domain.travel.tdp.vo;

import com.telvilia.mobile.domain.travel.data.listitem.TravelListItemWrapper;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class TravelDetailOtherSellerItemListVO implements VO, Serializable {
    /**
     * Held by reference, so changes made through getCommon() affect this object.
     */
    private TravelDetailOtherSellerPageCommonVO common;
    private List<TravelListItemWrapper> entityList;

    public TravelDetailOtherSellerPageCommonVO getCommon() {
        return common;
    }

    public List<TravelListItemWrapper> getEntityList() {
        return entityList;
    }

    public void setCommon(
        TravelDetailOtherSellerPageCommonVO common) {
        this.common = common;
    }

    public void setEntityList(
        List<TravelListItemWrapper> entityList) {
        this.entityList = entityList;
    }
}
