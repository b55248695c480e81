/*
 * Declares the two callbacks the survey-review summary presenter drives on its view: rendering the
 * size-review text list and opening the review screen.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductIdInfoVO
import com.telvilia.mobile.domain.sdp.view.SdpView

interface SurveyReviewSummaryItemInterface : SdpView {
    fun showSizeReview(sizeReview: List<TextAttributeVO>?)
    fun openReview(reviewVO: ReviewProductIdInfoVO)
}
