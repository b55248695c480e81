/*
 * Serializable holder for a facility information block. The title and description are lists of
 * styled text attributes. facilities is a two-level list, where each inner list holds the text
 * attributes for one entry. Accessors store and return these references as given, so nulls pass
 * through unchanged.
 */
package com.telvilia.mobile.domain.travel.tdp.vo;

import com.telvilia.mobile.common.dto.widget.TravelTextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

/**
 * TDP 시설정보
 */
public class FacilityDetailVO implements VO, Serializable {
    private List<TravelTextAttributeVO> title;
    private List<TravelTextAttributeVO> description;
    private List<List<TravelTextAttributeVO>> facilities;

    public List<TravelTextAttributeVO> getDescription() {
        return description;
    }

    public List<List<TravelTextAttributeVO>> getFacilities() {
        return facilities;
    }

    public List<TravelTextAttributeVO> getTitle() {
        return title;
    }

    public void setDescription(List<TravelTextAttributeVO> description) {
        this.description = description;
    }

    public void setFacilities(List<List<TravelTextAttributeVO>> facilities) {
        this.facilities = facilities;
    }

    public void setTitle(List<TravelTextAttributeVO> title) {
        this.title = title;
    }
}
