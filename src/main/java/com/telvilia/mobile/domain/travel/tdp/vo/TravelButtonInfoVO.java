/*
 * Holds a button label as a list of TravelTextAttributeVO parts rather than a single string,
 * stored and returned without copying.
 */
package com.telvilia.mobile.domain.travel.tdp.vo;

import com.telvilia.mobile.common.dto.widget.TravelTextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class TravelButtonInfoVO implements VO, Serializable {
    private List<TravelTextAttributeVO> name;

    public List<TravelTextAttributeVO> getName() {
        return name;
    }

    public void setName(List<TravelTextAttributeVO> name) {
        this.name = name;
    }
}
