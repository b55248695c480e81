/*
 * Payload of the banner response, holding the CommonListEntity list read from rData.entityList;
 * the list stays null when the response has no such key.
 */
package com.telvilia.mobile.domain.search.searchhome.dto;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class SearchHomeBannerVO implements VO {
    List<CommonListEntity> entityList;

    public List<CommonListEntity> getEntityList() {
        return entityList;
    }

    public void setEntityList(List<CommonListEntity> entityList) {
        this.entityList = entityList;
    }
}
