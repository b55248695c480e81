/*
 * Extends TravelDetailPageBaseVO and adds a common section of type TravelItemListPageCommonVO plus
 * an entityList of TravelListItemWrapper. Both are stored and returned by reference.
 */
package com.telvilia.mobile.domain.travel.tdp.vo;

import com.telvilia.mobile.domain.travel.data.listitem.TravelListItemWrapper;

import java.util.List;

public class TravelDetailItemListVO extends TravelDetailPageBaseVO {

    private TravelItemListPageCommonVO common;
    /**
     * Null until setEntityList is called.
     */
    private List<TravelListItemWrapper> entityList;

    public TravelItemListPageCommonVO getCommon() {
        return common;
    }

    public List<TravelListItemWrapper> getEntityList() {
        return entityList;
    }

    public void setCommon(TravelItemListPageCommonVO common) {
        this.common = common;
    }

    public void setEntityList(List<TravelListItemWrapper> entityList) {
        this.entityList = entityList;
    }
}
