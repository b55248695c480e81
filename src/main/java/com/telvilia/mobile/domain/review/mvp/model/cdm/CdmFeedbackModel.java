/*
 * Pairs a review product with a delivery feedback value as one plain holder. Nothing here
 * validates or links the two, so each setter simply replaces its field and may store null.
 */
package com.telvilia.mobile.domain.review.mvp.model.cdm;

import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO;
import com.telvilia.mobile.domain.review.model.dto.DeliveryFeedbackVO;

public class CdmFeedbackModel {
    private ReviewProductVO reviewProduct;
    private DeliveryFeedbackVO deliveryFeedback;

    public ReviewProductVO getReviewProduct() {
        return reviewProduct;
    }

    public void setDeliveryFeedback(DeliveryFeedbackVO deliveryFeedback) {
        this.deliveryFeedback = deliveryFeedback;
    }

    public void setReviewProduct(ReviewProductVO reviewProduct) {
        this.reviewProduct = reviewProduct;
    }
}
