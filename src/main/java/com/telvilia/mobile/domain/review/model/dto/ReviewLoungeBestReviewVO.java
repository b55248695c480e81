/*
 * Holds the best-review section of the review lounge: header and footer titles and the reviews to
 * show, marked with the BEST_REVIEW view type.
 */
package com.telvilia.mobile.domain.review.model.dto;

import com.telvilia.mobile.domain.review.common.model.ReviewViewType;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class ReviewLoungeBestReviewVO extends ReviewLoungeEntityVO implements VO {
    private String headerTitle;
    private String footerTitle;
    /**
     * Has no initializer, so getEntityList returns null until setEntityList is called.
     */
    private List<ReviewContentVO> entityList;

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

    public void setEntityList(List<ReviewContentVO> entityList) {
        this.entityList = entityList;
    }

    public void setFooterTitle(String footerTitle) {
        this.footerTitle = footerTitle;
    }

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    /**
     * This section supplies no key, so any code that keys entities by getKey gets null for it.
     */
    @Override
    public String getKey() {
        return null;
    }



}
