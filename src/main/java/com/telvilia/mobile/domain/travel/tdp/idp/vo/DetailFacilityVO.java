/*
 * Serializable value holding a facility section: one styled title plus a list of title/description
 * pairs.
 */
package com.telvilia.mobile.domain.travel.tdp.idp.vo;

import com.telvilia.mobile.common.dto.widget.TravelTextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class DetailFacilityVO implements VO, Serializable {
    private TravelTextAttributeVO title;
    /**
     * Null until set; the getter returns the stored list itself, so changes to it show up in this
     * object.
     */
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
