/*
 * Holds a product's rating summary: a primitive average and count, an optional state string and
 * styled text. All of it is set and read directly with no checks.
 */
package com.telvilia.mobile.domain.travel.tdp.vo;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.widget.TravelTextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class ProductReviewVO implements VO, Serializable {
    // 별점
    private double ratingAverage;

    // 별점 개수
    private int ratingCount;

    // e.g.) 5
    private @Nullable String ratingState;

    // e.g.) "별점모두보기"
    private List<TravelTextAttributeVO> ratingText;

    /**
     * The primitive fields default to 0.0 and 0 when never set, so a review with no data reads the
     * same as one with zero ratings.
     */
    public double getRatingAverage() {
        return ratingAverage;
    }

    public int getRatingCount() {
        return ratingCount;
    }

    /**
     * Stored as a nullable String even when it holds a numeral such as the 5 in the field note; no
     * parsing happens here.
     */
    public @Nullable String getRatingState() {
        return ratingState;
    }

    public List<TravelTextAttributeVO> getRatingText() {
        return ratingText;
    }

    public void setRatingAverage(double ratingAverage) {
        this.ratingAverage = ratingAverage;
    }

    public void setRatingCount(int ratingCount) {
        this.ratingCount = ratingCount;
    }

    public void setRatingState(@Nullable String ratingState) {
        this.ratingState = ratingState;
    }

    public void setRatingText(List<TravelTextAttributeVO> ratingText) {
        this.ratingText = ratingText;
    }
}
