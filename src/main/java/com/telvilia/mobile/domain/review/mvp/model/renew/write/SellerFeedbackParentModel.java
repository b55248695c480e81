/*
 * Groups a product with its delivery feedback and its third-party feedback info. All three fields
 * start as null and are set one at a time, so a reader may find any of them still unset.
 */
package com.telvilia.mobile.domain.review.mvp.model.renew.write;

import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO;
import com.telvilia.mobile.domain.review.model.dto.DeliveryFeedbackVO;
import com.telvilia.mobile.domain.review.model.dto.ThirdPartyFeedbackInfoVO;

public class SellerFeedbackParentModel {
    private ReviewProductVO product;
    private DeliveryFeedbackVO deliveryFeedback;
    private ThirdPartyFeedbackInfoVO thirdPartyFeedback;

    public ReviewProductVO getProduct() {
        return product;
    }

    public ThirdPartyFeedbackInfoVO getThirdPartyFeedback() {
        return thirdPartyFeedback;
    }

    /**
     * Only the reference is stored; later changes to the passed object show up here.
     */
    public void setProduct(ReviewProductVO product) {
        this.product = product;
    }

    public void setDeliveryFeedback(DeliveryFeedbackVO deliveryFeedback) {
        this.deliveryFeedback = deliveryFeedback;
    }

    public void setThirdPartyFeedback(ThirdPartyFeedbackInfoVO thirdPartyFeedback) {
        this.thirdPartyFeedback = thirdPartyFeedback;
    }
}
