/*
 * Carries a reviewer-ranking section: header and footer titles around a list of ranked members,
 * reported with the REVIEWER_RANK view type. It has no key of its own, and getEntityList hands out
 * the stored list reference, so changes made to that list show up in this object.
 */
package com.telvilia.mobile.domain.review.dto;

import com.telvilia.mobile.domain.review.common.model.ReviewViewType;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class ReviewerRankVO extends ReviewLoungeEntityVO implements VO {
    private String headerTitle;
    private String footerTitle;
    private List<ReviewerRankMemberVO> entityList;

    @Override
    public String getKey() {
        // Always null for the section as a whole.
        return null;
    }

    public List<ReviewerRankMemberVO> getEntityList() {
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
        return ReviewViewType.REVIEWER_RANK;
    }

    public void setEntityList(List<ReviewerRankMemberVO> entityList) {
        this.entityList = entityList;
    }

    public void setFooterTitle(String footerTitle) {
        this.footerTitle = footerTitle;
    }

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }
}
