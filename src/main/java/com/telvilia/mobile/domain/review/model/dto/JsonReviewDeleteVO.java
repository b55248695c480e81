/*
 * Response wrapper whose payload, DeleteBodyVO, pairs a review id with a seller review id and also
 * inherits error info from JsonReviewErrorInfoVO; getRdata returns it typed.
 */
package com.telvilia.mobile.domain.review.model.dto;

import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.domain.review.common.model.dto.JsonReviewErrorInfoVO;
import com.telvilia.mobile.foundation.dto.VO;

@SuppressWarnings("unused")
public class JsonReviewDeleteVO extends JsonResponse implements VO {
    public static class DeleteBodyVO extends JsonReviewErrorInfoVO implements VO {
        /**
         * Both ids are primitive longs with no setters, so they read 0, never null, until
         * assigned.
         */
        private long reviewId;
        private long sellerReviewId;

        public DeleteBodyVO(){}

        public long getReviewId() {
            return reviewId;
        }

        public long getSellerReviewId() {
            return sellerReviewId;
        }
    }

    private DeleteBodyVO rData;

    public JsonReviewDeleteVO(){}

    public void setRData(DeleteBodyVO rData) {
        this.rData = rData;
    }

    @Override
    public DeleteBodyVO getRdata() {
        return rData;
    }
}
