/*
 * Callback for a tap on a review rating; the listener receives the product id info, which is
 * declared not null.
 */
package com.telvilia.mobile.domain.review.common.view.widget;

import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductIdInfoVO;

import org.jetbrains.annotations.NotNull;

public interface ReviewInfoOnClickListener {

    void onReviewRatingOnClick(@NotNull ReviewProductIdInfoVO reviewProductInfo);

}
