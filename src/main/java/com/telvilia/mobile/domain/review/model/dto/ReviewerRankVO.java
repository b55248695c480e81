/*
 * Groups a list of ranked reviewers with header and footer titles. It reports the same
 * REVIEWER_RANK view type as each member entry, but it has no key of its own.
 */
package com.telvilia.mobile.domain.review.model.dto;

import com.telvilia.mobile.domain.review.common.model.ReviewViewType;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class ReviewerRankVO extends ReviewLoungeEntityVO implements VO {
    private List<ReviewerRankMemberVO> entityList;
    private String footerTitle;
    private String headerTitle;

    /**
     * Can be null when no list was set.
     */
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

    public void setEntityList(final List<ReviewerRankMemberVO> entityList) {
        this.entityList = entityList;
    }

    public void setFooterTitle(final String footerTitle) {
        this.footerTitle = footerTitle;
    }

    public void setHeaderTitle(final String headerTitle) {
        this.headerTitle = headerTitle;
    }

    @Override
    public String getKey() {
        // The block carries no key, unlike its entries, which use their member id.
        return null;
    }
}
