/*
 * Serializable holder for room facility information: one styled title and a list of
 * title-description entries. Accessors store and return the references as given, with no copying
 * and no null checks.
 */
package com.telvilia.mobile.domain.travel.tdp.vo;

import com.telvilia.mobile.common.dto.widget.TravelTextAttributeVO;
import com.telvilia.mobile.domain.travel.tdp.idp.vo.TitleDescriptionVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

/**
 * TDP 객실 시설정보
 */
public class FacilityRoomVO implements VO, Serializable {
    private TravelTextAttributeVO title;
    private List<TitleDescriptionVO> descriptions;

    public List<TitleDescriptionVO> getDescriptions() {
        return descriptions;
    }

    public TravelTextAttributeVO getTitle() {
        return title;
    }

    public void setDescriptions(List<TitleDescriptionVO> descriptions) {
        this.descriptions = descriptions;
    }

    public void setTitle(TravelTextAttributeVO title) {
        this.title = title;
    }
}
