/*
 * Callbacks a size review view implements: render the review text with an optional image, show its
 * tooltip with optional extra padding, and open the review detail screen.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductIdInfoVO
import com.telvilia.mobile.domain.sdp.view.SdpView

interface SizeReviewInterface : SdpView {
    fun showSizeReviewTooltip(tooltip: List<TextAttributeVO>?, needPadding: Boolean)
    fun showSizeReview(sizeReview: List<TextAttributeVO>?, image: ImageVO?)
    fun openReviewDetail(reviewVO: ReviewProductIdInfoVO)
}
