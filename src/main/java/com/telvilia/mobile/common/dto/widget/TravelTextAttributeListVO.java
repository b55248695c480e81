/*
 * Serializable wrapper around a list of TravelTextAttributeVO expressions; the constructor and
 * setter keep the caller's list itself, and the getter returns that same list.
 */
package com.telvilia.mobile.common.dto.widget;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class TravelTextAttributeListVO implements Serializable, VO {

    private List<TravelTextAttributeVO> expressions;

    public TravelTextAttributeListVO(List<TravelTextAttributeVO> expressions) {
        this.expressions = expressions;
    }

    public List<TravelTextAttributeVO> getExpressions() {
        return expressions;
    }

    public void setExpressions(List<TravelTextAttributeVO> expressions) {
        this.expressions = expressions;
    }
}
