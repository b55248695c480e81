/*
 * Declares the two JSON form builders for review submission. One merges seller and product
 * feedback, a template, a token, extra survey answers and a review id into a full result form. The
 * other wraps a submit type and one product.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.api

import com.telvilia.mobile.domain.review.common.ReviewConstants
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO
import com.telvilia.mobile.domain.review.model.dto.CustomerFeedbackTemplateVO
import com.telvilia.mobile.domain.review.model.dto.FeedbackResultVO
import com.telvilia.mobile.domain.review.model.dto.SellerFeedbackResultVO
import com.google.gson.JsonObject

interface ResultFormBuilder {
    fun buildResultForm(sellerFeedback: SellerFeedbackResultVO, productFeedback: FeedbackResultVO,
                        template: CustomerFeedbackTemplateVO?, token: String,
                        additionalAnswer: Map<Int, String>, productReviewId: Long): JsonObject

    fun buildReviewSubmitForm(submitType: ReviewConstants.ReviewSubmitType,
                              product: ReviewProductVO): JsonObject
}
