/*
 * View contract for the product base info section: setting the name, two labeled attributes and
 * the rating, and opening reviews for a product.
 */
package com.telvilia.mobile.domain.sdp.view;

import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductIdInfoVO;

public interface BaseInfoInterface extends SdpView {
    void setNameText(String text);

    void setBaseAttribute(String label, String text);

    void setSecondAttribute(String label, String text);

    void setRating(double rating, int reviewCount);

    void openReview(ReviewProductIdInfoVO productInfo);
}
