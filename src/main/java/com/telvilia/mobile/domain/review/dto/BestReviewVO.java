/*
 * Wraps a nested holder of review content and paging metadata, plus the inherited error fields.
 * getMetadata and getReviewList reach through that holder.
 */
package com.telvilia.mobile.domain.review.dto;

import com.telvilia.mobile.domain.review.common.model.dto.JsonReviewErrorInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewMetaDataVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class BestReviewVO extends JsonReviewErrorInfoVO implements VO {
    private BestReviewList reviews;

    /**
     * Private nested type, so code outside this class cannot name it, even though getReviews and
     * setReviews expose it.
     */
    private static class BestReviewList implements VO {
        private List<ReviewContentVO> content;
        private ReviewMetaDataVO metadata;

        public List<ReviewContentVO> getContent() {
            return content;
        }

        public ReviewMetaDataVO getMetadata() {
            return metadata;
        }

        public void setContent(List<ReviewContentVO> contentList) {
            this.content = contentList;
        }

        public void setMetadata(ReviewMetaDataVO metadata) {
            this.metadata = metadata;
        }
    }

    /**
     * Requires reviews to be set; if it is null, this call throws NullPointerException because the
     * holder is dereferenced without a check.
     */
    public ReviewMetaDataVO getMetadata() {
        return reviews.getMetadata();
    }

    /**
     * Has the same precondition as getMetadata: reviews must not be null.
     */
    public List<ReviewContentVO> getReviewList() {
        return reviews.getContent();
    }

    public BestReviewList getReviews() {
        return reviews;
    }

    public void setReviews(BestReviewList reviews) {
        this.reviews = reviews;
    }
}
