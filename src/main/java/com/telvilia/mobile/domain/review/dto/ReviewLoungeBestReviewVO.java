/*
 * Holds the best-review section of the review lounge home: a header title, the list of review
 * contents to show and a footer title. It reports the BEST_REVIEW view type.
 */
package com.telvilia.mobile.domain.review.dto;

import com.telvilia.mobile.domain.review.common.model.ReviewViewType;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class ReviewLoungeBestReviewVO extends ReviewLoungeEntityVO implements VO {
    private String headerTitle;
    private List<ReviewContentVO> entityList;
    private String footerTitle;

    public List<ReviewContentVO> getEntityList() {
        return entityList;
    }

    public String getFooterTitle() {
        return footerTitle;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    @Override
    public ReviewViewType getReviewViewType() {
        return ReviewViewType.BEST_REVIEW;
    }

    @Override
    public String getKey() {
        return null;
    }

    public void setEntityList(List<ReviewContentVO> entityList) {
        this.entityList = entityList;
    }

    public void setFooterTitle(String footerTitle) {
        this.footerTitle = footerTitle;
    }

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }
}
