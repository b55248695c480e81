/*
 * Serializable body block of a review: a list of styled text attributes plus an optional line
 * limit.
 */
package com.telvilia.mobile.domain.travel.tdp.review.vo;

import com.telvilia.mobile.common.dto.widget.TravelTextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class TravelBestProductReviewContentVO implements Serializable, VO {
    /**
     * A boxed Integer, so null means no limit was given, which is different from 0.
     */
    private Integer maxLine;
    private List<TravelTextAttributeVO> texts;

    public Integer getMaxLine() {return maxLine;}

    public List<TravelTextAttributeVO> getTexts() {return texts;}

    public void setMaxLine(Integer maxLine) {this.maxLine = maxLine;}

    public void setTexts(List<TravelTextAttributeVO> texts) {this.texts = texts;}
}
