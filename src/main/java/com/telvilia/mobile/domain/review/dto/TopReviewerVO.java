/*
 * Response body for top reviewers that wraps a nested content-plus-metadata object. Both public
 * getters read through that wrapper and return null when it is absent, so callers get ranked
 * members and metadata without touching the nested type.
 */
package com.telvilia.mobile.domain.review.dto;

import com.telvilia.mobile.domain.review.common.model.dto.JsonReviewErrorInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewMetaDataVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class TopReviewerVO extends JsonReviewErrorInfoVO implements VO {

    private TopReviewerList topReviewers;

    /**
     * 베스트 리뷰어 목록이 없는 경우 null을 반환
     */
    public ReviewMetaDataVO getMetaData() {
        return topReviewers == null ? null : topReviewers.getMetadata();
    }

    public List<ReviewerRankMemberVO> getReviewerRankList() {
        // Null when the wrapper is absent; otherwise the stored content list, which may itself be
        // null.
        return topReviewers == null ? null : topReviewers.getContent();
    }

    /**
     * Private nested holder; outside this file only the two getters above reach its fields.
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

        public void setContent(List<ReviewerRankMemberVO> content) {
            this.content = content;
        }

        public void setMetadata(ReviewMetaDataVO metadata) {
            this.metadata = metadata;
        }
    }
}
