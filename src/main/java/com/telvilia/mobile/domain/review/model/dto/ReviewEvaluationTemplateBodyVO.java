/*
 * Response body for review evaluation. It holds the product and seller templates, the completed
 * order vendor items, an already written review and the order of review components, and it also
 * carries the error info fields it inherits.
 */
package com.telvilia.mobile.domain.review.model.dto;

import com.telvilia.mobile.domain.review.common.model.dto.JsonReviewErrorInfoVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.ArrayList;
import java.util.List;

public class ReviewEvaluationTemplateBodyVO extends JsonReviewErrorInfoVO implements VO {
    private ReviewEvaluationTemplateVO template;
    private List<CompletedOrderVendorItemVO> completedOrderVendorItems;
    private WrittenReviewVO writtenReview;
    private List<String> reviewComponentOrder;

    /**
     * Both lists start empty, so their getters return non-null lists until the fields are
     * replaced.
     */
    public ReviewEvaluationTemplateBodyVO() {
        completedOrderVendorItems = new ArrayList<>();
        reviewComponentOrder = new ArrayList<>();
    }

    public void setTemplate(ReviewEvaluationTemplateVO template) {
        this.template = template;
    }

    public ReviewEvaluationTemplateVO getTemplate() {
        return template;
    }

    public WrittenReviewVO getWrittenReview() {
        return writtenReview;
    }

    /**
     * Returns the held list itself, so changes made by callers are seen by this object.
     */
    public List<CompletedOrderVendorItemVO> getCompletedOrderVendorItems() {
        return completedOrderVendorItems;
    }

    public void setWrittenReview(WrittenReviewVO writtenReview) {
        this.writtenReview = writtenReview;
    }

    public List<String> getReviewComponentOrder() {
        return reviewComponentOrder;
    }
}
