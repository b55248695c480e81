package com.telvilia.mobile.domain.review.model.dto;

import com.telvilia.mobile.domain.review.common.model.dto.JsonReviewErrorInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewMetaDataVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

/**
 * Unwraps a nested topReviewers object into the ranked reviewer list and its metadata, and
 * inherits the JsonReviewErrorInfoVO fields. Both getters return null when topReviewers is absent,
 * so callers must check for null.
 */
public class TopReviewerVO extends JsonReviewErrorInfoVO implements VO {
    private TopReviewerList topReviewers;

    public ReviewMetaDataVO getMetaData() {
        return topReviewers == null ? null : topReviewers.getMetadata();
    }

    public List<ReviewerRankMemberVO> getReviewerRankList() {
        return topReviewers == null ? null : topReviewers.getContent();
    }

    /**
     * Kept private so callers reach its content only through the two getters of the outer class.
     */
    private static class TopReviewerList implements VO {
        private List<ReviewerRankMemberVO> content;
        private ReviewMetaDataVO metadata;

        public List<ReviewerRankMemberVO> getContent() {
            return content;
        }

        public ReviewMetaDataVO getMetadata() {
            return metadata;
        }

        public void setContent(final List<ReviewerRankMemberVO> content) {
            this.content = content;
        }

        public void setMetadata(final ReviewMetaDataVO metadata) {
            this.metadata = metadata;
        }
    }
}
