/*
 * Carries one policy entry as three independent lists of TravelTextAttributeVO, and RateCategoryVO
 * holds a list of such entries. Each setter stores the caller's list reference and each getter
 * returns it, so nothing copies, validates or links the three lists.
 */
package com.telvilia.mobile.domain.travel.tdp.vo;

import com.telvilia.mobile.common.dto.widget.TravelTextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class PolicyVO implements VO, Serializable {
    /**
     * Each list is null until its setter runs, so a reader may get null as well as an empty list.
     */
    private List<TravelTextAttributeVO> conditions;
    private List<TravelTextAttributeVO> descriptions;
    private List<TravelTextAttributeVO> titles;

    public List<TravelTextAttributeVO> getConditions() {
        return conditions;
    }

    public List<TravelTextAttributeVO> getDescriptions() {
        return descriptions;
    }

    public List<TravelTextAttributeVO> getTitles() {
        return titles;
    }

    public void setConditions(List<TravelTextAttributeVO> conditions) {
        this.conditions = conditions;
    }

    public void setDescriptions(List<TravelTextAttributeVO> descriptions) {
        this.descriptions = descriptions;
    }

    public void setTitles(List<TravelTextAttributeVO> titles) {
        this.titles = titles;
    }
}
