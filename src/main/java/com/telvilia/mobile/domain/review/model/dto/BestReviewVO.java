/*
 * Wraps a best-review page that sits in a nested reviews object, and exposes that page's list and
 * metadata directly. getMetadata and getReviewList both reach through reviews, so they throw
 * NullPointerException while reviews is null. Error details come from JsonReviewErrorInfoVO.
 */
package com.telvilia.mobile.domain.review.model.dto;

import com.telvilia.mobile.domain.review.common.model.dto.JsonReviewErrorInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewMetaDataVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class BestReviewVO extends JsonReviewErrorInfoVO implements VO {

    /**
     * Holds the nested page; it stays null until setReviews runs.
     */
    private BestReviewList reviews;

    /**
     * Being private, this type cannot be named outside BestReviewVO, so outside code reads the
     * page through getMetadata and getReviewList.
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

        public void setContent(List<ReviewContentVO> content) {
            this.content = content;
        }

        public void setMetadata(ReviewMetaDataVO metadata) {
            this.metadata = metadata;
        }
    }

    /**
     * Delegates to the nested page, e.g. once reviews holds metadata m, this returns m; it fails
     * on a null reviews.
     */
    public ReviewMetaDataVO getMetadata() {
        return reviews.getMetadata();
    }

    /**
     * Returns the page's own list, so changes to it alter this object's content.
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
