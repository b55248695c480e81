/*
 * Plain holder for a list of CommonListEntity with a getter and setter, shaped like the single
 * field of SearchHomeBannerVO.
 */
package com.telvilia.mobile.domain.search.searchhome.model;

import com.telvilia.mobile.common.dto.CommonListEntity;

import java.util.List;

public class SearchHomeBannerModel {
    List<CommonListEntity> entityList;

    public List<CommonListEntity> getEntityList() {
        return entityList;
    }

    public void setEntityList(List<CommonListEntity> entityList) {
        this.entityList = entityList;
    }
}
