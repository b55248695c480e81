/*
 * Bundles a review-writing template, the review content, the completed order items and a component
 * order list. It inherits JsonReviewErrorInfoVO.
 */
package com.telvilia.mobile.domain.review.model.dto;

import com.telvilia.mobile.domain.review.common.model.dto.JsonReviewErrorInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;
import com.telvilia.mobile.domain.review.common.model.dto.WriteTemplateVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.ArrayList;
import java.util.List;

public class WriteTemplateBodyVO extends JsonReviewErrorInfoVO implements VO {
    /**
     * Starts as an empty list, so a newly built instance returns an empty list here rather than
     * null.
     */
    private List<CompletedOrderVendorItemVO> completedOrderVendorItems = new ArrayList<>();
    private ReviewContentVO productReviewDto;
    /**
     * Starts as an empty list for the same reason. It has no setter.
     */
    private List<String> reviewComponentOrder = new ArrayList<>();
    private WriteTemplateVO template;

    public List<CompletedOrderVendorItemVO> getCompletedOrderVendorItems() {
        return completedOrderVendorItems;
    }

    /**
     * Reads productReviewDto, the same field that setProductReview writes.
     */
    public ReviewContentVO getContent() {
        return productReviewDto;
    }

    public List<String> getReviewComponentOrder() {
        return reviewComponentOrder;
    }

    public WriteTemplateVO getTemplate() {
        return template;
    }

    public void setProductReview(final ReviewContentVO productReviewDto) {
        this.productReviewDto = productReviewDto;
    }

    public void setTemplate(final WriteTemplateVO template) {
        this.template = template;
    }
}
