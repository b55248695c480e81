/*
 * Extends JsonResponse with a DeleteBodyVO payload. DeleteBodyVO is a nested type that adds a
 * review id and a seller review id to the error info of JsonReviewErrorInfoVO.
 */
package com.telvilia.mobile.domain.review.dto;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.domain.review.common.model.dto.JsonReviewErrorInfoVO;
import com.telvilia.mobile.foundation.dto.VO;

public class JsonReviewDeleteVO extends JsonResponse implements VO {
    private DeleteBodyVO rData;

    /**
     * Both ids have only getters here and read as 0 when no value has been assigned.
     */
    public static class DeleteBodyVO extends JsonReviewErrorInfoVO implements VO {
        private long reviewId;
        private long sellerReviewId;

        public long getReviewId() {
            return this.reviewId;
        }

        public long getSellerReviewId() {
            return this.sellerReviewId;
        }
    }

    public void setRData(DeleteBodyVO deleteBodyVO) {
        this.rData = deleteBodyVO;
    }

    public DeleteBodyVO getRdata() {
        return this.rData;
    }
}
