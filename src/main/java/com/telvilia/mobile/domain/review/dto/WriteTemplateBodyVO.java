/*
 * Response body for review writing: the write template, review content, completed-order vendor
 * items, the order of review components and an optional attachment disclaimer, plus inherited
 * error info. The two lists start as empty ArrayLists, so a new instance returns empty lists
 * rather than null, and their getters return the live lists, so callers that modify them change
 * this object.
 */
package com.telvilia.mobile.domain.review.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.review.common.model.dto.AttachmentDisclaimerVO;
import com.telvilia.mobile.domain.review.common.model.dto.JsonReviewErrorInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;
import com.telvilia.mobile.domain.review.common.model.dto.WriteTemplateVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.ArrayList;
import java.util.List;

public class WriteTemplateBodyVO extends JsonReviewErrorInfoVO implements VO {
    private WriteTemplateVO template;
    private ReviewContentVO productReviewDto;
    private List<CompletedOrderVendorItemVO> completedOrderVendorItems = new ArrayList<>();
    private List<String> reviewComponentOrder = new ArrayList<>();
    /**
     * May be null; getDisclaimer and setDisclaimer carry the same nullability.
     */
    @Nullable private AttachmentDisclaimerVO disclaimer;

    public List<CompletedOrderVendorItemVO> getCompletedOrderVendorItems() {
        return completedOrderVendorItems;
    }

    /**
     * Returns productReviewDto, which setProductReview assigns; the names differ but it is one
     * field.
     */
    public ReviewContentVO getContent() {
        return productReviewDto;
    }

    @Nullable
    public AttachmentDisclaimerVO getDisclaimer() {
        return disclaimer;
    }

    public List<String> getReviewComponentOrder() {
        return reviewComponentOrder;
    }

    public WriteTemplateVO getTemplate() {
        return template;
    }

    public void setDisclaimer(@Nullable AttachmentDisclaimerVO disclaimerInfo) {
        this.disclaimer = disclaimerInfo;
    }

    public void setProductReview(ReviewContentVO productReviewDto) {
        this.productReviewDto = productReviewDto;
    }

    public void setTemplate(WriteTemplateVO template) {
        this.template = template;
    }
}
