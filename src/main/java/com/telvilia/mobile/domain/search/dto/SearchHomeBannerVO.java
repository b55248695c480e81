/*
 * Wraps a list of common list entities; getEntityList returns the stored list, null until set.
 */
package com.telvilia.mobile.domain.search.dto;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class SearchHomeBannerVO implements VO {
    List<CommonListEntity> entityList;

    public List<CommonListEntity> getEntityList() {
        return this.entityList;
    }

    public void setEntityList(List<CommonListEntity> entityList) {
        this.entityList = entityList;
    }
}
