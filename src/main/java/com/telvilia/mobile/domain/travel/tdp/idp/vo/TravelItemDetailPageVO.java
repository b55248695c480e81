/*
 * Item detail page data extending the shared detail-page base with three parts: common product
 * values, the above-the-fold block, and a list of wrapped list items.
 */
package com.telvilia.mobile.domain.travel.tdp.idp.vo;

import com.telvilia.mobile.domain.travel.data.listitem.TravelListItemWrapper;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelDetailPageBaseVO;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelItemDetailPageAtfVO;

import java.util.List;

public class TravelItemDetailPageVO extends TravelDetailPageBaseVO {
    /**
     * All three are null until set; unlike the fields of TravelItemDetailPageCommonVO, nothing
     * here supplies defaults.
     */
    private TravelItemDetailPageCommonVO common;
    private TravelItemDetailPageAtfVO atf;
    private List<TravelListItemWrapper> entityList;

    public TravelItemDetailPageAtfVO getAtf() {
        return atf;
    }

    public TravelItemDetailPageCommonVO getCommon() {
        return common;
    }

    public List<TravelListItemWrapper> getEntityList() {
        return entityList;
    }

    public void setAtf(TravelItemDetailPageAtfVO atf) {
        this.atf = atf;
    }

    public void setCommon(TravelItemDetailPageCommonVO common) {
        this.common = common;
    }

    public void setEntityList(List<TravelListItemWrapper> entityList) {
        this.entityList = entityList;
    }
}
