/*
 * JSON response whose payload is a DetailReviewListVO. That payload carries a list of per-product
 * rating records and optional error info.
 */
package com.telvilia.mobile.domain.review.common.model.dto;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class JsonDetailReviewListVO extends JsonResponse implements VO {
    private DetailReviewListVO  rData;

    public static class DetailReviewListVO implements VO {
        /**
         * The list is stored in a field named averages but read through getReviewList, so the
         * getter and field names differ.
         */
        private List<DetailReviewContentVO> averages;
        private JsonReviewErrorInfoVO.ReviewErrorInfo errorInfo;

        public JsonReviewErrorInfoVO.ReviewErrorInfo getErrorInfo() {
            return errorInfo;
        }

        public List<DetailReviewContentVO> getReviewList() {
            return averages;
        }

        public void setAverages(List<DetailReviewContentVO> averages) {
            this.averages = averages;
        }

        public void setErrorInfo(JsonReviewErrorInfoVO.ReviewErrorInfo errorInfo) {
            this.errorInfo = errorInfo;
        }
    }

    public void setRData(DetailReviewListVO rData) {
        this.rData = rData;
    }

    /**
     * Returns the payload as its concrete type. It is null until setRData is called or the field
     * is filled in some other way.
     */
    @Override
    public DetailReviewListVO getRdata() {
        return rData;
    }
}
