/*
 * Serializable pair of styled text values, a title and a description, used as the entries of
 * DetailFacilityVO's description list.
 */
package com.telvilia.mobile.domain.travel.tdp.idp.vo;

import com.telvilia.mobile.common.dto.widget.TravelTextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

public class TitleDescriptionVO implements VO, Serializable {
    /**
     * Both fields are null until set; nothing here requires either to be present.
     */
    private TravelTextAttributeVO title;
    private TravelTextAttributeVO description;

    public TravelTextAttributeVO getDescription() {
        return description;
    }

    public TravelTextAttributeVO getTitle() {
        return title;
    }

    public void setDescription(TravelTextAttributeVO description) {
        this.description = description;
    }

    public void setTitle(TravelTextAttributeVO title) {
        this.title = title;
    }
}
